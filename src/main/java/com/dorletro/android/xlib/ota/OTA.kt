/*
 * Downloads an APK over HTTP into the app's external files directory, computes an MD5 hex checksum
 * of a file, and broadcasts a silent-install request. The path that downloadAPK returns can be
 * passed to both getCheckSum and silentInstallApk. downloadAPK does blocking network I/O, which
 * Android refuses on the main thread, so callers must run it on a background thread.
 */
package com.dorletro.android.xlib.ota

import android.content.Context
import android.content.Intent

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.security.MessageDigest

class OTA  {
    /**
     * These four values are the broadcast contract: a receiver must listen for this action and
     * read the path, package and class extras under these keys.
     */
    private val ACTION_APK_INSTALL: String = "android.intent.action.SILENCE_INSTALL"
    private val EXTRA_PATH_INSTALL: String = "appPath"
    private val EXTRA_PACKAGE_INSTALL: String  = "packageName"
    private val EXTRA_CLASS_INSTALL: String  = "className"

    /**
     * The whole response body is held in memory before it is written. createNewFile leaves an
     * existing file alone, and FileOutputStream then truncates it, so a second download under the
     * same name replaces the first.
     */
    fun downloadAPK(context: Context, apkURL: String, saveWithName: String = "update"): String{
        var filePath = "${context.getExternalFilesDir(null)?.absolutePath ?: ""}/${saveWithName}.apk"
        var file = File(filePath)
        file.createNewFile()

        val url = URL(apkURL)
        val connection = url.openConnection()
        connection.connect()

        val lengthOfFile = connection.contentLength
        // openStream makes its own request to the URL; the earlier connection only supplies the
        // content length.
        var isStream = url.openStream()
        val dataInput = DataInputStream(isStream)
        // A server that sends no length (chunked transfer) reports -1; the stream is then read to
        // its end.
        val inputBuffer = if (lengthOfFile >= 0) ByteArray(lengthOfFile).also { dataInput.readFully(it) }
                else dataInput.readBytes()

        dataInput.close()

        val outStream = FileOutputStream(file)
        val dataOutputStream = DataOutputStream(outStream)
        dataOutputStream.write(inputBuffer)

        dataOutputStream.flush()
        dataOutputStream.close()

        return file.absolutePath
    }

    /**
     * Returns the MD5 as a lowercase 32-character hex string, or an empty string if opening or
     * reading fails, for example when the file is missing. read returns -1 at end of file; a
     * zero-length read is skipped.
     */
    fun getCheckSum(filePath: String): String{
        var fis: InputStream? = null
        try {

            fis = FileInputStream(filePath)
            val buffer = ByteArray(1024)
            val complete = MessageDigest.getInstance("MD5")
            var numRead = 0

            do {
                numRead = fis.read(buffer)
                if (numRead > 0) {
                    complete.update(buffer, 0, numRead)
                }
            } while (numRead != -1)

            val digest = complete.digest()
            return convertHashToString(digest)
        } catch (e: Exception) {
            return ""
        } finally {
            try {
                fis?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    // Each byte becomes two hex digits: 0x100 is added for the leading zero, then its '1' dropped
    private fun convertHashToString(md5Bytes: ByteArray): String {
        var returnVal = ""
        for (i in md5Bytes.indices) {
            // For example, byte 0x0a gives 10 + 256 = 266, which is "10a" and becomes "0a"; byte
            // -1 is masked to 255, giving "1ff" and then "ff".
            returnVal += Integer.toString((md5Bytes[i].toInt() and 0xff) + 0x100, 16).substring(1)
        }
        return returnVal
    }

    fun silentInstallApk(context: Context, apkPath: String?, packageName: String?, className: String?) {
        val intent = Intent(ACTION_APK_INSTALL)
        intent.putExtra(EXTRA_PATH_INSTALL, apkPath)
        intent.putExtra(EXTRA_PACKAGE_INSTALL, packageName)
        intent.putExtra(EXTRA_CLASS_INSTALL, className)
        context.sendBroadcast(intent)
    }

}
