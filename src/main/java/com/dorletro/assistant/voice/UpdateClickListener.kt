/*
 * On click, fetches and installs the update described by an AppUpdate, off the main thread through
 * AsyncTask.execute. It first looks for update.apk in the app's external files directory. If that
 * file's checksum from OTA equals update.checksum, it is installed directly. Otherwise, or if the
 * file is missing, OTA downloads update.url, and installIfChecksumMatches installs the result only
 * when it is a file whose checksum also matches.
 */
package com.dorletro.assistant.voice

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import com.dorletro.android.xlib.ota.OTA
import com.dorletro.assistant.voice.model.AppUpdate
import java.io.File

class UpdateClickListener(val update: AppUpdate, val activity: MainActivity, val ctx: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        AsyncTask.execute(Runnable {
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
                    activity.installApk(downloadPath)
                } else {
                    Log.e("UpdateRepository-main", "checksum fail - Download new apk")
                    downloadPath = otaService.downloadAPK(ctx, update.url)
                    installIfChecksumMatches(otaService, downloadPath)
                }
            } else {
                Log.e("UpdateRepository-main", "file not exist - Download new apk")
                downloadPath = otaService.downloadAPK(ctx, update.url)
                installIfChecksumMatches(otaService, downloadPath)
            }
        })
    }

    /**
     * A path that is not an existing regular file, or whose checksum differs, is only logged, so
     * installApk never gets an unverified download.
     */
    private fun installIfChecksumMatches(otaService: OTA, downloadPath: String) {
        if (File(downloadPath).isFile && otaService.getCheckSum(downloadPath) == update.checksum) {
            activity.installApk(downloadPath)
        } else {
            Log.e("UpdateRepository-main", "checksum mismatch - downloaded apk not installed")
        }
    }
}
