/*
 * Declares the HTTP endpoints the app calls as Retrofit methods, whose annotations give the verb,
 * relative path, headers and parameters. Retrofit resolves each relative path against the base URL
 * of the instance that creates the proxy, and it URL-encodes @Query values into the query string.
 * All methods except getRefreshToken return RxJava Observables, which send the request when
 * subscribed. getRefreshToken returns a Call, which the caller must execute or enqueue itself.
 * ApiRequest reaches these methods through RetrofitHelper and unwraps the Result and ResultData
 * envelopes.
 */
package com.dorletro.assistant.voice.common

import com.dorletro.assistant.voice.CmdLog
import com.dorletro.assistant.voice.ViolateModel
import com.dorletro.assistant.voice.model.AssistantLatLng
import com.dorletro.assistant.voice.model.LatLng
import com.dorletro.assistant.voice.model.Result
import com.dorletro.assistant.voice.model.ResultData
import com.dorletro.assistant.voice.model.Token
import com.dorletro.assistant.voice.model.TokenInfo
import com.dorletro.assistant.voice.model.Version
import com.dorletro.assistant.voice.model.VideoUrl
import com.dorletro.assistant.voice.model.Waypoints
import com.dorletro.assistant.voice.model.Weather

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiServiceInterface {
    /**
     * Returns AssistantLatLng directly, with no Result envelope around it.
     */
    @GET("geocoding/nearby")
    @Headers("Content-type: application/json")
    fun getNearby(@Query("keyword") addr: String, @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("type") placeType: String): Observable<AssistantLatLng>

    @GET("action/geocoding")
    @Headers("Content-type: application/json")
    fun getRevertGeocoding(
        @Query("addr") addr: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Observable<Result<LatLng>>

    @GET("action/youtube")
    @Headers("Content-type: application/json")
    fun getYoutubeUrl(
        @Query("keyword") keyword: String
    ): Observable<Result<VideoUrl>>

    @GET("action/zingmp3")
    @Headers("Content-type: application/json")
    fun getZingMp3Url(
        @Query("keyword") keyword: String
    ): Observable<Result<VideoUrl>>
    @GET("action/weather")
    fun getWeather(
        @Query("keyword") keyword: String
    ): Observable<Result<Weather>>

    @GET("action/vtvgo")
    fun getVtvGo(
        @Query("keyword") keyword: String
    ): Observable<Result<VideoUrl>>

    @GET("action/vov")
    fun getVov(
        @Query("keyword") keyword: String
    ): Observable<Result<VideoUrl>>

    @POST("api/task/updatewaypoints")
    fun updateWaypoints(@Body data: Waypoints): Observable<ResultData<Boolean>>

    @GET("action/refreshtoken")
    fun getRefreshToken(@Query("refreshToken") refreshToken: String): Call<Result<TokenInfo>>
    /**
     * The key argument is sent under the query name publicApiKey.
     */
    @GET("api/GetTokenByImei")
    fun getCloudConfig(@Query("imei") imei: String, @Query("publicApiKey") key: String): Observable<ResultData<Token>>

    @GET("api/Analytics/activation/check")
    fun getActivationWithIMEI(@Query("imei") imei: String, @Query("macAddress") macAddress: String, @Query("name") name: String): Observable<Result<Boolean>>

    @Streaming
    @GET
    fun getFile(@Url url: String): Observable<Response<ResponseBody?>>

    @Headers("Content-type: application/json")
    @POST("log")
    fun collectData(@Body log: CmdLog): Observable<Void>

    @PUT("api/devices/version")
    fun updateDeviceVersion(@Body version: Version): Observable<ResultData<Boolean>>

    @GET("checkviolet/{plate}")
    fun checkPhatNguoi(@Path("plate") plate: String): Observable<Response<ViolateModel>>
}
