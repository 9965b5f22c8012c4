/*
 * Keeps the latest device location, fetched on demand. The first read of currentLocation while it
 * is null makes requestCurrentLocation register this object for updates, using GPS when enabled
 * and the network provider otherwise, and seed the value with that provider's last known fix.
 * onLocationChanged then overwrites the value as new fixes arrive. The other callbacks only log.
 */
package com.dorletro.assistant.voice.service

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log

import javax.inject.Inject

class DorletroLocationService @Inject constructor(val context: Context) : LocationListener {

    private var locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    var currentLocation: Location? = null
        get() {
            // While the field is null, each read registers for updates again and returns whatever
            // last known fix was found, which can still be null.
            return if (field != null) field else {
                requestCurrentLocation()
                field
            }
        }
        private set

    /**
     * Together with the time limit, updates are delivered no more often than once per second and
     * only after moving at least 5 meters.
     */
    private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 5f // 5 meters
    private val MIN_TIME_BW_UPDATES = (1000 * 1).toLong() // 1 second

    private fun requestCurrentLocation() {
        try {
            currentLocation = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } else {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLocationChanged(location: Location?) {
        // A null location clears the value, so the next read registers for updates again.
        currentLocation = location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Log.e("xdebug", "onStatusChanged: $provider")
    }

    override fun onProviderEnabled(provider: String?) {
        Log.e("xdebug", "onProviderEnabled: $provider")
    }

    override fun onProviderDisabled(provider: String?) {
        Log.e("xdebug", "onProviderDisabled: $provider")
    }
}
