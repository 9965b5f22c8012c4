package com.dorletro.assistant.voice.present

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.dorletro.assistant.voice.BuildConfig
import com.dorletro.assistant.voice.GlobalVar
import com.dorletro.assistant.voice.VARIANT
import com.dorletro.assistant.voice.model.Version
import com.dorletro.assistant.voice.repository.GpsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter that, every 10 seconds, fetches a Firebase token, signs in and, outside the p2
 * variant, pushes GPS, waypoints and the device version.
 */
class GpsServicePresentation @Inject constructor(val repository: GpsRepository) {
    val TAG: String = GpsServicePresentation::class.java.simpleName
    val disposable = CompositeDisposable()
    var deviceId = ""
    var companyId= ""

    fun disposes() {
        disposable.clear()
    }
    /**
     * Each tick starts a new inner chain that is never added to the disposable, so clearing only
     * stops new ticks; chains already running finish on their own.
     */
    fun onSignFirebase() {
        disposable.add(
            Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The p2 variant only signs in; the others also push GPS, waypoints and version
                    if (VARIANT.p2.raw == BuildConfig.FLAVOR){
                        // Observable.just(1) only seeds the chain so the token fetch can run on
                        // its own new thread.
                        Observable.just(1)
                            .flatMap {
                                repository
                                    .getFirebaseToken()
                                    .subscribeOn(Schedulers.newThread())
                            }
                            .flatMap {
                                // deviceId is stored before sign-in so later steps and GlobalVar
                                // see the same value even if sign-in fails.
                                deviceId = it.DeviceId
                                GlobalVar.deviceid = deviceId
                                repository.signInFirebase(it.Token)
                            }
                            .flatMap {
                                // The result of signInFirebase is ignored here; the uid is read
                                // from the current FirebaseAuth user instead, and stays unchanged
                                // when no user is signed in.
                                val user = FirebaseAuth.getInstance().currentUser
                                user?.let {
                                    val uid = it.uid
                                    if (uid != null) {
                                        GlobalVar.companyid = uid
                                        companyId = uid
                                    }
                                }
                                Observable.just(it)
                            }
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Log.d(TAG,"onSignFirebase ok")
                            },{
                                Log.d(TAG, "send data ERR - ${it.localizedMessage}")
                            })
                    }else{
                        Observable.just(1)
                            .flatMap {
                                repository
                                    .getFirebaseToken()
                                    .subscribeOn(Schedulers.newThread())
                            }
                            .flatMap {
                                deviceId = it.DeviceId
                                GlobalVar.deviceid = deviceId
                                repository.signInFirebase(it.Token)
                            }
                            .flatMap {
                                val user = FirebaseAuth.getInstance().currentUser
                                user?.let {
                                    val uid = it.uid
                                    if (uid != null) {
                                        GlobalVar.companyid = uid
                                        companyId = uid
                                    }
                                }
                                // If no user is signed in, companyId keeps its previous value,
                                // which is empty on the first tick.
                                repository.getGPS()
                            }
                            .flatMap { gps->
                                repository.updateFirebaseGps(companyId, deviceId,gps)
                            }
                            .flatMap { gps->
                                repository.getWaypoint(companyId, deviceId,gps)
                            }
                            .flatMap { waypoint->
                                repository.updateWaypoints(waypoint).subscribeOn(Schedulers.newThread())
                            }
                            .flatMap {
                                // Each step depends on the one before, so an error in any step
                                // skips the rest and only the error is logged; the next tick
                                // retries from the token fetch.
                                repository.updateDeviceVersion(Version(deviceId,BuildConfig.VERSION_NAME)).subscribeOn(Schedulers.newThread())
                            }
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Log.d(TAG,"onSignFirebase ok")
                            },{
                                Log.d(TAG, "send data ERR - ${it.localizedMessage}")
                            })
                    }

                }, {
                    // An error in the interval itself ends the timer for good; errors in the inner
                    // chains do not.
                    Log.d(TAG, "ERR - ${it.localizedMessage}")
                })
        )
    }

}
