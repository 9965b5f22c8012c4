/*
 * Runs as a foreground service that watches two remote sources for forced app updates and passes
 * the download URL and checksum to the injected UpdateServicePresentation. onStartCommand posts
 * the notification and, on the first start only, calls initView. initView injects dependencies and
 * picks a Realtime Database node from the build flavor. It polls every second until
 * GlobalVar.deviceid is non-empty, then attaches a per-device listener, and also listens to a
 * Firestore config document. The timer, the Realtime Database listener and the Firestore
 * registration are kept in fields so onDestroy can detach them.
 */
package com.dorletro.assistant.voice.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.dorletro.assistant.voice.BuildConfig
import com.dorletro.assistant.voice.GlobalVar
import com.dorletro.assistant.voice.MyApplication
import com.dorletro.assistant.voice.R
import com.dorletro.assistant.voice.VARIANT
import com.dorletro.assistant.voice.component.DaggerUpdateServiceComponent
import com.dorletro.assistant.voice.model.AppUpdate
import com.dorletro.assistant.voice.model.Update
import com.dorletro.assistant.voice.module.UpdateServiceModule
import com.dorletro.assistant.voice.present.UpdateServicePresentation

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.apache.maven.artifact.versioning.DefaultArtifactVersion

class UpdateService : Service() {

    lateinit var notification: Notification
    @Inject
    lateinit var updateServicePresentation: UpdateServicePresentation
    lateinit var db: FirebaseFirestore
    lateinit var rtdb: FirebaseDatabase
    lateinit var docRef: DocumentReference
    lateinit var ref: DatabaseReference
    /**
     * Also serves as the flag that initView has run; addSnapshotListener sets it, and
     * onStartCommand checks it.
     */
    var registration : ListenerRegistration? = null
    var timer: Timer? = null
    /**
     * This field and updateListener stay null until a device id is known, so onDestroy may find
     * nothing to remove.
     */
    var updateRef: DatabaseReference? = null
    var updateListener: ValueEventListener? = null

    companion object {
        private val TAG = UpdateService::class.java.simpleName
        var NOTIFICATION_ID = 102
            private set
        var NOTIFICATION_CHANNEL_ID = "background_channel"
            private set
        var NOTIFICATION_CHANNEL_NAME = "background channel"
            private set
    }

    private fun initView() {
        DaggerUpdateServiceComponent.builder()
                .updateServiceModule(UpdateServiceModule(this))
                .applicationComponent(MyApplication.get(this).component)
                .build()
                .inject(this)

        Log.i(TAG, "Update Service created")
        db = FirebaseFirestore.getInstance()
        rtdb = FirebaseDatabase.getInstance()
        // Each listed flavor reads its own node under assistant/. ref has to be assigned here
        // before the timer task calls ref.child.
        if (BuildConfig.FLAVOR == VARIANT.lenovo.raw) {
            ref = rtdb.getReference("assistant/lenovo")
        } else if (BuildConfig.FLAVOR == VARIANT.p2.raw) {
            ref = rtdb.getReference("assistant/p2")
        } else if (BuildConfig.FLAVOR == VARIANT.aibox.raw) {
            ref = rtdb.getReference("assistant/aibox")
        } else if (BuildConfig.FLAVOR == VARIANT.kms.raw) {
            ref = rtdb.getReference("assistant/kms")
        } else if (BuildConfig.FLAVOR == VARIANT.thaco_cusp.raw) {
            ref = rtdb.getReference("assistant/thaco_cusp")
        } else if (BuildConfig.FLAVOR == VARIANT.thaco_caska.raw) {
            ref = rtdb.getReference("assistant/thaco_caska")
        } else if (BuildConfig.FLAVOR == VARIANT.eononpro.raw) {
            ref = rtdb.getReference("assistant/eononpro")
        } else if (BuildConfig.FLAVOR == VARIANT.cero.raw) {
            ref = rtdb.getReference("assistant/cero")
        }
        // Poll every second until the device id is known, then listen for updates once
        val timer = Timer()
        this.timer = timer
        // A delay of 0 and a period of 1000 ms run the first check at once on the timer's
        // background thread, then once per second.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.e("UPDATE-SERVICE", GlobalVar.deviceid)
                if (GlobalVar.deviceid != "") {
                    val rtdbListener = object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            Log.e("UPDATE-SERVICE", dataSnapshot.value.toString())

                            val value = dataSnapshot.getValue(AppUpdate::class.java)
                            // Only force == 1 starts a download; any other value, or data that
                            // does not map to AppUpdate, is ignored.
                            if (value != null && value.force == 1) {
                                // DefaultArtifactVersion compares dotted parts numerically, so an
                                // installed 1.2.9 against a remote 1.2.10 gives a negative result
                                // and starts the download. Equal or older remote versions do
                                // nothing.
                                val lowest = DefaultArtifactVersion(BuildConfig.VERSION_NAME)

                                val highest = DefaultArtifactVersion(value.version)
                                val compareValue = lowest.compareTo(highest)
                                if (compareValue < 0) {
                                    updateServicePresentation.onGetFile(value.url, value.checksum)
                                    Log.e("UPDATE-SERVICE", "begin update: ${value.url} - sum: ${value.checksum}")
                                }
                            }
                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                            Log.e("UPDATE-SERVICE", "loadPost:onCancelled", databaseError.toException())
                        }
                    }
                    // The path is assistant/<flavor>/<deviceid>/update. A value listener fires
                    // once with the current data and again on every change, so one update can be
                    // requested more than once.
                    updateRef = ref.child(GlobalVar.deviceid).child("update")
                    updateListener = updateRef?.addValueEventListener(rtdbListener)
                    // Cancelling from inside run stops later runs, so the listener is attached
                    // only once per timer.
                    timer.cancel()
                }
            }
        }, 0, 1000)
        // The lenovo flavor reads config/voice, and every other flavor reads config/voice-p2.
        val docRef = when {
            BuildConfig.FLAVOR == VARIANT.lenovo.raw -> db.collection("config").document("voice")
            else -> db.collection("config").document("voice-p2")
        }
        this.docRef = docRef
        // The registration, the Realtime Database listener and the Timer are kept so onDestroy can
        // release them.
        registration = this.docRef.addSnapshotListener(object : EventListener<DocumentSnapshot> {
            override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
                // On a listen error the snapshot is not inspected.
                if (e != null) {
                    Log.w(TAG, "Listen failed.", e)
                    return
                }

                if (snapshot != null && snapshot.exists()) {
                    val update: Update? = snapshot.toObject(Update::class.java)
                    if (update != null) {
                        // This path compares the integer VERSION_CODE, not the version name, so
                        // both sources can request the same download when each reports a newer
                        // build.
                        if (update.force == 1 && BuildConfig.VERSION_CODE < update.version) {
                            updateServicePresentation.onGetFile(update.url, update.checksum)
                        }
                    }

                } else {
                    Log.d(TAG, "Current data: null")
                }
            }
        })
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // The ?. calls skip anything that was never created, for example the Realtime Database
        // listener when no device id ever arrived.
        registration?.remove()
        timer?.cancel()
        updateListener?.let { updateRef?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Each start command builds the notification and re-enters the foreground; initView runs only
     * on the first, so repeated starts add no more listeners and timers.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // createChannel returns the id it was given, so the builder gets the same channel id on
        // every Android version.
        notification = NotificationCompat.Builder(this, createChannel(this, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME))
                .setContentTitle("Dorletro service")
                .setContentText("update service")
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setOngoing(true).build()
        // The same notification id is used on every start, so the ongoing notification is replaced
        // rather than duplicated.
        startForeground(NOTIFICATION_ID, notification)
        if (registration == null) initView()
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // initView again, in the new instance, with a null intent.
        return START_STICKY
    }

    /**
     * Below Android O there are no notification channels, so nothing is created. Creating a
     * channel whose id already exists does not add a second one.
     */
    fun createChannel(context: Context, channelId: String, channelName: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                    NotificationChannel(channelId, channelName, importance)
            val service = context.getSystemService(NotificationManager::class.java)
            service.createNotificationChannel(notificationChannel)
        }
        return channelId
    }
}
