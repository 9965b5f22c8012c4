/*
 * Gathers, converts and sends this device's location. getGPS reads the fix held by the
 * repository's own DorletroLocationService, getWaypoint turns that Gps into an integer Waypoint,
 * and updateWaypoints posts it through ApiRequest. updateFirebaseGps writes the same Gps under
 * waypoint/companyId/deviceId in the Realtime Database. getFirebaseToken fills in helper's imei
 * and code before asking ApiRequest for the cloud config, and those helper fields are shared state
 * that it may overwrite.
 */
package com.dorletro.assistant.voice.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.dorletro.assistant.voice.BuildConfig
import com.dorletro.assistant.voice.VARIANT
import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.model.Gps
import com.dorletro.assistant.voice.model.Token
import com.dorletro.assistant.voice.model.Version
import com.dorletro.assistant.voice.model.Waypoint
import com.dorletro.assistant.voice.model.Waypoints
import com.dorletro.assistant.voice.service.DorletroLocationService
import io.reactivex.Observable
import javax.inject.Inject

class GpsRepository @Inject constructor(val context: Context, val apiRequest: ApiRequest, val helper: Helper) {
    val TAG = GpsRepository::class.java.simpleName

    /**
     * There is one location service per repository, and getMyGPS only reads its currentLocation,
     * so getGPS gets whatever fix the service holds when it is subscribed.
     */
    private val dorletroLocationService = DorletroLocationService(context)

    fun updateWaypoints(wp: Waypoint): Observable<Boolean> {
        // The API takes a batch, so the single waypoint is wrapped in a one-element Waypoints
        // list.
        val waypoints = Waypoints()
        waypoints.points.add(wp)
        return apiRequest.updateWaypoints(waypoints)
    }

    fun getWaypoint(companyId: String, deviceId: String, gps: Gps): Observable<Waypoint> {
        // Coordinates are sent as integer micro-degrees, the time in seconds
        return Observable.just(1).flatMap {
            // getGPS stores latitude in X and longitude in Y, so longitude goes first here. For
            // example, a Y of 106.7 becomes 106700000 and a GpsTime of 123456789 becomes 123456.
            // toInt truncates, so digits beyond six decimals are dropped.
            Observable.just(
                    Waypoint(gps.Y.times(1000000).toInt(),
                            gps.X.times(1000000).toInt(),
                            companyId, deviceId, helper.imei,
                            gps.GpsTime.div(1000).toInt()
                    )
            )
        }
    }

    fun getGPS(): Observable<Gps> {
        return Observable.just(1).flatMap {
            val time = helper.getGMTTime()
            val location = getMyGPS()
            var x = 0.0
            var y = 0.0
            // With no fix, both coordinates stay 0.0, and updateFirebaseGps treats that as nothing
            // to write.
            if (location != null) {
                x = location.latitude
                y = location.longitude
            }

            Observable.just(Gps(x, y, time))
        }
    }

    @SuppressLint("MissingPermission")
    private fun getMyGPS(): Location? {
        return dorletroLocationService.currentLocation
    }

    fun getFirebaseToken(): Observable<Token> {
        // This runs when getFirebaseToken is called, not on subscription. Both "0" and empty count
        // as no imei, and code is recomputed only in that case.
        if ((helper.imei == "0") || helper.imei == "") {
            if (BuildConfig.FLAVOR == VARIANT.aibox.raw) {
                helper.imei = Helper.getAIBoxIMEI()
            } else {
                Log.e("XDebug", "NO imei: " + helper.imei)
                val imei = helper.generatedIMEI
                helper.imei = imei
            }

            helper.code = helper.hash
        } else {
            Log.e("XDebug", "Has imei: " + helper.imei)
        }

        return apiRequest.getCloudConfig(helper.imei, helper.code)
    }

    fun updateDeviceVersion(data: Version): Observable<Boolean> {
        return apiRequest.updateDeviceVersion(data)
    }

    fun signInFirebase(token: String): Observable<Boolean> {
        return Observable.create { sub ->
            FirebaseAuth.getInstance()
                    .signInWithCustomToken(token)
                    .addOnCompleteListener { it ->
                        Log.d(TAG, "Auth complete")
                    }.addOnSuccessListener {
                        Log.d(TAG, "Auth success")
                        sub.onNext(true)
                    }.addOnFailureListener { it ->
                        Log.d(TAG, "Auth fail")
                        // A failure emits false instead of an error, so subscribers receive a
                        // Boolean either way.
                        sub.onNext(false)
                    }
        }
    }

    fun updateFirebaseGps(companyId: String, deviceId: String, gps: Gps): Observable<Gps> {
        return Observable.create { sub ->
            val myRef = FirebaseDatabase.getInstance().getReference("waypoint").child(companyId).child(deviceId)
            // The write is skipped when either coordinate is exactly 0.0, the value getGPS uses
            // for no fix, but the gps is still emitted below. The three setValue calls are not
            // awaited, so an emission does not mean the write has finished.
            if (gps.X != 0.0 && gps.Y != 0.0) {
                myRef.child("GpsTime").setValue(gps.GpsTime)
                myRef.child("X").setValue(gps.X)
                myRef.child("Y").setValue(gps.Y)
            }

            sub.onNext(gps)
        }
    }
}
