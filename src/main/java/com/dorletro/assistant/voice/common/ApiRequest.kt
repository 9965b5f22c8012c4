/*
 * Exposes the app's HTTP calls as RxJava Observables by calling the Retrofit service interfaces
 * obtained from RetrofitHelper. Calls whose response comes in a Result or ResultData envelope pass
 * through getObjectResult or getObjectResultData. These emit only the payload, and they turn a
 * missing payload into an error whose message is the response code, or "error" when the code is
 * null. The remaining calls return the service Observable unchanged, so their callers receive the
 * raw model, an HTTP Response or Void.
 */
package com.dorletro.assistant.voice.common

import com.dorletro.assistant.voice.CmdLog
import com.dorletro.assistant.voice.ViolateModel
import com.dorletro.assistant.voice.model.AssistantLatLng
import com.dorletro.assistant.voice.model.LatLng
import com.dorletro.assistant.voice.model.Result
import com.dorletro.assistant.voice.model.ResultData
import com.dorletro.assistant.voice.model.Token
import com.dorletro.assistant.voice.model.Version
import com.dorletro.assistant.voice.model.VideoUrl
import com.dorletro.assistant.voice.model.Waypoints
import com.dorletro.assistant.voice.model.Weather

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

class ApiRequest @Inject constructor(
    val helper: Helper,
    val retrofitHelper: RetrofitHelper
) {
    private fun getBooleanResult(source: Observable<Result<Boolean>>): Observable<Boolean> {
        return source.flatMap { result ->
            val code = result.code
            result.data?.let {
                if (it) return@flatMap Observable.just(it)
                else return@flatMap Observable.error(Throwable(code ?: "error"))
            }
            Observable.error(Throwable(code ?: "error"))
        }
    }
    private fun <T> getObjectResult(source: Observable<Result<T>>): Observable<T> {
        // flatMap maps each envelope to exactly one item or one error, so a single response
        // produces either onNext with the data or onError, never both.
        return source.flatMap { result ->
            result.data?.let {
                return@flatMap Observable.just(it)
            }
            Observable.error(Throwable(result.code ?: "error"))
        }
    }
    private fun <T> getObjectResultData(source: Observable<ResultData<T>>): Observable<T> {
        // Unwraps in the same way as getObjectResult, but reads the capitalised Data and Code
        // fields of ResultData.
        return source.flatMap { result ->
            result.Data?.let {
                return@flatMap Observable.just(it)
            }
            Observable.error(Throwable(result.Code ?: "error"))
        }
    }

    fun getActivation(imei: String, macAddress: String, name: String) : Observable<Boolean>{
        // The activation check goes through the Result envelope, so a server answer of false
        // reaches the subscriber as false rather than as an error.
        return getObjectResult(retrofitHelper.getActivation().getActivationWithIMEI(imei, macAddress, name))
    }

    fun getGeocoding(addr: String, lat: Double, lng: Double) : Observable<LatLng>{
        return getObjectResult(retrofitHelper.getApiService().getRevertGeocoding(addr, lat, lng))
    }

    fun getNearby(addr: String, lat: Double, lng: Double, placeType: String): Observable<AssistantLatLng> {
        // Returned without unwrapping because this service method already yields AssistantLatLng
        // rather than an envelope.
        return retrofitHelper.getAssistantService().getNearby(addr, lat, lng, placeType)
    }
    fun getYoutubeUrl(keyword: String): Observable<VideoUrl>{
        return getObjectResult(retrofitHelper.getApiService().getYoutubeUrl(keyword))
    }
    fun getZingMp3Url(keyword: String): Observable<VideoUrl>{
        return getObjectResult(retrofitHelper.getApiService().getZingMp3Url(keyword))
    }

    fun updateWaypoints(data: Waypoints): Observable<Boolean>{
        return getObjectResultData(retrofitHelper.getMapCollectionService().updateWaypoints(data))
    }

    fun updateDeviceVersion(data: Version): Observable<Boolean>{
        return getObjectResultData(retrofitHelper.getMapService().updateDeviceVersion(data))
    }
    fun getWeather(keyword: String): Observable<Weather>{
        return getObjectResult(retrofitHelper.getApiService().getWeather(keyword))
    }
    fun getVtvGo(keyword: String): Observable<VideoUrl>{
        return getObjectResult(retrofitHelper.getApiService().getVtvGo(keyword))
    }
    fun getVov(keyword: String): Observable<VideoUrl>{
        return getObjectResult(retrofitHelper.getApiService().getVov(keyword))
    }
    fun getCloudConfig(imei: String, code: String): Observable<Token>{
        return getObjectResultData(retrofitHelper.getMapService().getCloudConfig(imei, code))
    }
    /**
     * The Response wrapper gives the caller the status and headers, and the body is streamed, so
     * the caller must read and close the ResponseBody.
     */
    fun getFile(url: String): Observable<Response<ResponseBody?>> {
        return retrofitHelper.getMapService().getFile(url)
    }
    fun collectData(log: CmdLog): Observable<Void>{
        return retrofitHelper.getCollectDataService().collectData(log)
    }
    /**
     * Wrapped in Response, so a non-success HTTP status reaches the caller as a Response to
     * inspect instead of as an Observable error.
     */
    fun checkPhatNguoi(plate: String) : Observable<Response<ViolateModel>>{
        return retrofitHelper.getPhatNguoiService().checkPhatNguoi(plate)
    }
}
