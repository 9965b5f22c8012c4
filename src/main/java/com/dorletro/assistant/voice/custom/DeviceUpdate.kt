package com.dorletro.assistant.voice.custom

import android.app.Service
import android.content.Context
import com.dorletro.android.xlib.ota.OTA
import com.dorletro.assistant.voice.MainActivity

/**
 * Installs a downloaded, checked update silently through the system's OTA installer, which starts
 * MainActivity again afterwards.
 */
class DeviceUpdate(val service: Service) : com.dorletro.assistant.voice.view.DeviceUpdate {
    override fun onUpdate(context: Context, url: String) {
        // The url is handed to the installer as the apk location. MainActivity is the class
        // started again afterwards.
        OTA().silentInstallApk(context, url, context.packageName, MainActivity::class.java.name)
    }
}
