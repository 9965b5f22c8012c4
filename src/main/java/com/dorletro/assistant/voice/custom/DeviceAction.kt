/*
 * Turns voice commands into device actions: camera commands go as JSON to a bound AIDL camera
 * service, the radio and camera screens are started by intent, and calls are requested by
 * broadcast. onBindService must run first, because it creates the connection that sets mService.
 * Every camera command passes through sendRequest, which drops the request while mService is null.
 * Failures to start an activity reach the MainView as Error codes, but failures inside sendRequest
 * are only printed.
 */
package com.dorletro.assistant.voice.custom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.alibaba.fastjson.JSON
import com.fvsm.camera.IAidlDataCallback
import com.fvsm.camera.ISocolYuvAidlInterface
import com.dorletro.assistant.voice.common.StringSimilarity
import com.dorletro.assistant.voice.custom.bean.RequestBean
import com.dorletro.assistant.voice.model.Error
import com.dorletro.assistant.voice.view.MainView
import java.util.HashMap

/**
 * The fully qualified supertype is needed because the implemented interface has the same simple
 * name.
 */
class DeviceAction : com.dorletro.assistant.voice.view.DeviceAction {
    val view: MainView
    val similarity: StringSimilarity
    /**
     * Null until onServiceConnected runs and set back to null on disconnect; while it is null,
     * camera commands do nothing.
     */
    var mService: ISocolYuvAidlInterface? = null
    /**
     * Assigned in onBindService; onUnbindService reads it only when mService is non-null, which
     * happens only after that assignment.
     */
    lateinit var conn: ServiceConnection
    lateinit var mIAidlDataCallback: IAidlDataCallback.Stub

    constructor(view: MainView, similarity: StringSimilarity) {
        this.view = view
        this.similarity = similarity
    }

    override fun onUnbindService(context: Context) {
        Log.d(TAG, "unBind")
        // Unbinds only if a connection was made and its binder is still alive; mService is not
        // cleared here.
        mService?.run {
            if (asBinder().isBinderAlive) {
                context.unbindService(conn)
            }
        }
    }

    override fun onOpenCamera(context: Context, camera: String) {
        try {
            val requestBean = RequestBean()
            // Any value other than "rear" picks the front camera: "rear" sends command 9, anything
            // else sends command 8.
            requestBean.option =
                if (camera == "rear") REMOTE_CMD_TOGGLE_CAMERA_AFTER else REMOTE_CMD_TOGGLE_CAMERA_FRONT
            // Sent before the activity starts, and silently dropped when the service is not
            // connected.
            sendRequest(requestBean)
            val intent = Intent()
            intent.setClassName("dorletro.fvsm.camera", "dorletro.fvsm.camera.MainActivity")
            // Passes 2 under CAMERA_TOGGLE_KEY for "rear" and 1 otherwise; these differ from the
            // command codes 8 and 9.
            intent.putExtra(
                CAMERA_TOGGLE_KEY,
                if (camera == "rear") CAMERA_AFTER else CAMERA_FRONT
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            view.onError(Error.ERR_CAMERA_API)
        }
    }

    override fun onOpenRadio(context: Context, keyword: String) {
        try {
            // When the radio package has no launch intent, nothing happens and no error is
            // reported.
            context.packageManager.getLaunchIntentForPackage("com.nwd.radio")?.let {
                context.startActivity(it)
            }
        } catch (e: Exception) {
            view.onError(Error.ERR_RADIO_API)
        }
    }

    override fun onPhoneCall(
        context: Context,
        keyword: String,
        contacts: java.util.HashMap<String, String>
    ) {
        // Picks one contact name from the map's keys for the spoken keyword, and the number stored
        // under that name is the one dialled.
        val text = similarity.getText(keyword, contacts.keys.toList())
        if (text != null) {
            val intent = Intent("com.nwd.bluetooth.hfp.operation")
            intent.putExtra("extra_hfp_operation", 1)
            intent.putExtra("extra_hfp_callnum", contacts[text])
            context.sendBroadcast(intent)
        } else {
            view.onError(Error.ERR_PHONE_CALL_NOT_FOUND)
        }
    }

    override fun onPhoneCallNumber(context: Context, keyword: String) {
        val intent = Intent("com.nwd.bluetooth.hfp.operation")
        intent.putExtra("extra_hfp_operation", 1)
        // Removes every plus sign, so "+84123" goes out as "84123"; this path has no error check.
        intent.putExtra("extra_hfp_callnum", keyword.replace("+", ""))
        context.sendBroadcast(intent)
    }

    override fun onBindService(context: Context) {
        // The callback and the connection are created anew on each call, replacing earlier ones.
        mIAidlDataCallback = object : IAidlDataCallback.Stub() {
            override fun callback(value1: Int, value2: Int, value3: Int, value4: Int, value5: Int) {}
            override fun replyOption(jsonReply: String?) {}
            override fun receiveDevState(
                data: ByteArray?,
                previewFDInfo: String?,
                cmdFDInfo: String?,
                isInit: Boolean,
                isPreview: Boolean,
                extend: String?
            ) {
            }
        }
        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                mService = ISocolYuvAidlInterface.Stub.asInterface(service)
                try {
                    if (mService == null) {
                        Log.e(TAG, "mService == null")
                        return
                    }
                    Log.e(TAG, "setCallback")
                    Log.e(
                        "Main",
                        mIAidlDataCallback.javaClass.toString() + " toString " + mIAidlDataCallback.toString()
                    )
                    // The callback is registered before init is called with the fixed values 1280,
                    // 720 and 20.
                    mService?.setCallback(mIAidlDataCallback)
                    mService?.init(1280, 720, 20)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Log.e(TAG, "绑定失败 12351235")
                // Clearing the field makes later camera commands no-ops and stops onUnbindService
                // from unbinding.
                mService = null
            }
        }
        Log.d(TAG, "reBind")
        val intent = Intent()
        intent.setPackage("dorletro.fvsm.camera")
        intent.action = "com.fvsm.camera.YUV"
        // BIND_AUTO_CREATE starts the service if it is not running; mService stays null until
        // onServiceConnected fires.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE)
    }

    override fun onCameraAction(context: Context, lock: Boolean) {
        try {
            val requestBean = RequestBean()
            // lock true sends command 5, and false sends 51.
            requestBean.option = if (!lock) REMOTE_CMD_VIDEO_UNLOCK else REMOTE_CMD_VIDEO_LOCK
            sendRequest(requestBean)
        } catch (e: Exception) {
            view.onError(Error.ERR_CAMERA_API)
        }
    }

    override fun onCameraVoiceAction(context: Context, isOn: Boolean) {
        try {
            val requestBean = RequestBean()
            requestBean.option =
                if (!isOn) REMOTE_CMD_CLOSE_SOUND_REC else REMOTE_CMD_OPEN_SOUND_REC
            sendRequest(requestBean)
        } catch (e: Exception) {
            view.onError(Error.ERR_CAMERA_API)
        }
    }

    override fun onCameraRecordAction(context: Context, isOn: Boolean) {
        try {
            val requestBean = RequestBean()
            requestBean.option =
                if (!isOn) REMOTE_CMD_CLOSE_REC else REMOTE_CMD_OPEN_REC
            sendRequest(requestBean)
        } catch (e: Exception) {
            view.onError(Error.ERR_CAMERA_API)
        }
    }

    override fun onCameraCaptureAction(context: Context) {
        try {
            val requestBean = RequestBean()
            requestBean.option = REMOTE_CMD_TAKE_PHOTO
            sendRequest(requestBean)
        } catch (e: Exception) {
            view.onError(Error.ERR_CAMERA_API)
        }
    }

    private fun sendRequest(requestBean: RequestBean) {
        // Every request is marked type 1, then serialised with fastjson and passed to
        // requestOption.
        requestBean.requestType = 0x01
        try {
            if (mService != null) {
                val result: String = JSON.toJSONString(requestBean)
                mService?.requestOption(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val CAMERA_TOGGLE_KEY = "camera_toggle_key"
        const val CAMERA_FRONT = 1
        const val CAMERA_AFTER = 2

        const val REMOTE_CMD_OPEN_REC = 1 // Open recording

        const val REMOTE_CMD_CLOSE_REC = 2 // Close recording
        const val REMOTE_CMD_OPEN_SOUND_REC =
            3 // Remote command for opening the sound recording switch
        const val REMOTE_CMD_CLOSE_SOUND_REC = 4 // Remote command to close sound recording
        const val REMOTE_CMD_EXIT = 6 // Remote command to exit
        /**
         * Sent by onCameraAction when lock is true; REMOTE_CMD_VIDEO_UNLOCK (51) is sent when it
         * is false.
         */
        const val REMOTE_CMD_VIDEO_LOCK = 5
        const val REMOTE_CMD_VIDEO_UNLOCK = 51
        const val REMOTE_CMD_TOGGLE_CAMERA = 7 // Switch cameras
        const val REMOTE_CMD_TOGGLE_CAMERA_FRONT = 8 // Switch the camera to the front cam
        const val REMOTE_CMD_TOGGLE_CAMERA_AFTER = 9 // Toggle camera to rear camera
        const val REMOTE_CMD_TAKE_PHOTO = 0x0A // remote command to take photo
        const val REMOTE_CMD_SYNC_STATE = 0x0B // Synchronize status
        const val REMOTE_CMD_ERROR = 0x0C // Remote command response error
        val TAG = DeviceAction::class.java.simpleName
    }
}
