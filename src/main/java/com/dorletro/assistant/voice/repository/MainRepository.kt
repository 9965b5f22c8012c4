/*
 * Wraps ApiRequest for activation, geocoding, nearby places, media URLs, weather and logging, and
 * also reads the last known location and requests the cloud config. Network calls subscribe on the
 * computation scheduler and deliver on the Android main thread, so onNext can update the UI
 * directly. getGPS and getCloudConfig set no schedulers and run on whichever thread subscribes.
 * imei, macAddress, name and code come from the shared Helper.
 */
package com.dorletro.assistant.voice.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.dorletro.assistant.voice.CmdLog
import com.dorletro.assistant.voice.ViolateModel
import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.model.AssistantLatLng
import com.dorletro.assistant.voice.model.LatLng
import com.dorletro.assistant.voice.model.Token
import com.dorletro.assistant.voice.model.VideoUrl
import com.dorletro.assistant.voice.model.Weather
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import javax.inject.Inject

class MainRepository @Inject constructor(val apiRequest: ApiRequest, val helper: Helper) {

    fun getActivation(): Observable<Boolean> {
        // These identifiers are read when getActivation is called, so later changes to helper do
        // not affect a request that is already built.
        val imei = helper.imei
        val macAddress = helper.macAddress
        return apiRequest.getActivation(imei, macAddress, helper.name)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getGeocoding(addr: String,lat:Double,lng:Double): Observable<LatLng> {
        return apiRequest.getGeocoding(addr,lat,lng)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getNearby(addr: String, lat: Double, lng: Double,placeType:String): Observable<AssistantLatLng> {
        return apiRequest.getNearby(addr, lat, lng,placeType)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getYoutubeUrl(keyword: String):Observable<VideoUrl>{
        return apiRequest.getYoutubeUrl(keyword)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun getZingMp3Url(keyword: String):Observable<VideoUrl>{
        return apiRequest.getZingMp3Url(keyword)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun getWeather(keyword: String):Observable<Weather>{
        return apiRequest.getWeather(keyword)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun getVtvGo(keyword: String):Observable<VideoUrl>{
        return apiRequest.getVtvGo(keyword)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun getVov(keyword: String):Observable<VideoUrl>{
        return apiRequest.getVov(keyword)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Observable<Void> carries no usable value, so callers learn only about completion or error.
     */
    fun collectData(log:CmdLog): Observable<Void> {
      return apiRequest.collectData(log)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This returns the Retrofit Response wrapper rather than the body, so the caller can check the
     * HTTP status before reading ViolateModel.
     */
    fun checkPhatNguoi(plate:String): Observable<Response<ViolateModel>> {
        return apiRequest.checkPhatNguoi(plate)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("MissingPermission")
    fun getGPS(context: Context): Observable<Location> {
        return Observable.just(1).flatMap {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The GPS provider's cached fix is preferred, and the network provider is used only
            // when GPS has none. Neither call requests a new fix, and flatMap defers the lookup
            // until subscription.
            var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }

            Observable.just(location)
        }
    }

    fun getCloudConfig(context: Context): Observable<Token>{

        return Observable.just(1).map {
            // Unlike GpsRepository.getFirebaseToken, only an empty imei counts as missing, and the
            // imei is never replaced. An empty imei just refreshes code from helper.hash and is
            // sent unchanged. This check runs on subscription, not when the method is called.
            val imei = if (helper.imei != "") {
                helper.imei
            } else {
                helper.code = helper.hash
                helper.imei
            }

            imei
        }.flatMap { s ->
            apiRequest.getCloudConfig(s, helper.code)
        }
    }
}
