/*
 * Performs the update sequence as a Runnable. It reuses update.apk from the app's external files
 * directory when its checksum equals update.checksum; otherwise it downloads update.url through
 * OTA. Either way, the chosen path passes one final check before installApk.
 */
package com.dorletro.assistant.voice

import android.content.Context
import android.util.Log
import com.dorletro.android.xlib.ota.OTA
import com.dorletro.assistant.voice.model.AppUpdate
import java.io.File

class UpdateRunnable(private val update: AppUpdate, private val activity: MainActivity, private val ctx: Context) :
        Runnable {
    override fun run() {
        val otaService = OTA()
        val path: String = activity.getExternalFilesDir(null)?.absolutePath + "/update.apk"
        val apkFile = File(path)
        var downloadPath = ""
        if (apkFile.exists()) {
            Log.e("UpdateRepository-main", "OTA sum: ${otaService.getCheckSum(apkFile.absolutePath)}")
            Log.e("UpdateRepository-main", "checksum: ${update.checksum}")
            if (otaService.getCheckSum(apkFile.absolutePath) == update.checksum) {
                Log.e("UpdateRepository-main", "File already downloaded")
                downloadPath = apkFile.absolutePath
            } else {
                Log.e("UpdateRepository-main", "checksum fail - Download new apk")
                downloadPath = otaService.downloadAPK(ctx, update.url)
            }
        } else {
            Log.e("UpdateRepository-main", "file not exist - Download new apk")
            downloadPath = otaService.downloadAPK(ctx, update.url)
        }
        // Checks the chosen file once more: a reused file is hashed again, and a fresh download is
        // installed only if it exists as a file with the expected checksum.
        if (File(downloadPath).isFile && otaService.getCheckSum(downloadPath) == update.checksum) {
            activity.installApk(downloadPath)
        } else {
            Log.e("UpdateRepository-main", "checksum mismatch - downloaded apk not installed")
        }
    }
}
