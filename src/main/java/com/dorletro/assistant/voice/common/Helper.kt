/*
 * Derives device identity values and small hashing and storage helpers for the app. The companion
 * turns a system property into a numeric device id and hashes text to lowercase hex SHA-1.
 * Instances hold per-session state: the id, the token info that RetrofitHelper reads and replaces,
 * and flags for whether two app services are running. load fills those flags from the activity
 * manager, saveData and loadData keep one boolean in private shared preferences, and getCheckSum
 * hashes a file's bytes to MD5 hex. The companion's init loads a native library when the class is
 * initialized, which the external members need.
 */
package com.dorletro.assistant.voice.common

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemProperties
import com.dorletro.assistant.voice.MyApplication
import com.dorletro.assistant.voice.model.TokenInfo
import com.dorletro.assistant.voice.service.GpsForegroundService
import com.dorletro.assistant.voice.service.OverlayButtonService
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class Helper {
    companion object {
        /**
         * Runs during Helper's class initialization, so the native library is loaded before any
         * instance can call getStringJNI or read generatedIMEI.
         */
        init {
            System.loadLibrary("dorletro")
        }

        fun getAIBoxIMEI(): String {
            var imei = SystemProperties.get("persist.factory.deviceid") ?: "0"
            // Only a value other than "0" is rewritten, for example "FBX1" becomes "2491".
            if (imei != "0") {
                // Map letters in the factory device id to digits
                imei = imei.replace("F", "2")
                        .replace("B", "4")
                        .replace("O", "8")
                        .replace("X", "9")
                        .replace("A", "2")
                // Any letter the fixed mapping left behind, in either case, becomes 0, so "fA7z"
                // goes to "f27z" and then "0270".
                imei = imei.replace("[A-Za-z]".toRegex(), "0")
            }

            return imei
        }

        @Throws(IOException::class)
        @JvmStatic
        private fun getInfo(): Array<String> {
            // Each reader takes the first line of an eMMC sysfs attribute; a missing file throws
            // IOException to the caller. The returned order (serial, cid, name, manfid, oemid,
            // date) differs from the read order.
            val file_device_serial_numerb = BufferedReader(FileReader("/sys/block/mmcblk0/device/serial"))
            val file_device_name = BufferedReader(FileReader("/sys/block/mmcblk0/device/name"))
            val file_device_manfid = BufferedReader(FileReader("/sys/block/mmcblk0/device/manfid"))
            val file_device_oemid = BufferedReader(FileReader("/sys/block/mmcblk0/device/oemid"))
            val file_device_date = BufferedReader(FileReader("/sys/block/mmcblk0/device/date"))
            val file_device_cid = BufferedReader(FileReader("/sys/block/mmcblk0/device/cid"))

            val sd_device_serial_numerb = file_device_serial_numerb.readLine()
            val sd_device_name = file_device_name.readLine()
            val sd_device_manfid = file_device_manfid.readLine()
            val sd_device_oemid = file_device_oemid.readLine()
            val sd_device_date = file_device_date.readLine()
            val sd_device_cid = file_device_cid.readLine()

            return arrayOf(sd_device_serial_numerb, sd_device_cid, sd_device_name,
                    sd_device_manfid, sd_device_oemid, sd_device_date)
        }

        @Throws(NoSuchAlgorithmException::class)
        @JvmStatic
        fun getSHA1(text: String): String {
            val sha1: MessageDigest
            val sha1hash: ByteArray

            sha1 = MessageDigest.getInstance("SHA-1")

            // Encoding as ISO-8859-1 maps each char to one byte before digesting.
            sha1.update(text.toByteArray(Charset.forName("iso-8859-1")), 0, text.toByteArray(Charset.forName("iso-8859-1")).size)
            sha1hash = sha1.digest()

            val builder = StringBuilder()
            for (b in sha1hash) {
                val tmp = b.toInt()
                // Infix shr and and bind left to right, so this is (tmp shr 4) and 0xf; the masks
                // drop sign extension, so byte -1 gives 15 and 15, written "ff", for 40 hex chars
                // in all.
                val digits = intArrayOf(tmp shr 4 and 0xf, (tmp and 0xf))
                for (digit in digits) {
                    val c = if (digit <= 9) ('0' + digit) else ('a' + (digit - 10))
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }

    var imei: String = "0"
    var macAddress: String = "not found"
    var name: String = "Android Device"
    var code: String = "0"
    var isValid = false
    var isOverlayRunning = false
    var isTrackingRunning = false
    /**
     * Built from the runtime class's simple name, so a subclass would use a different preferences
     * file and key.
     */
    val FILE = this::class.java.simpleName + ".FILE"
    val KEY = this::class.java.simpleName + ".VALID"
    var tokenInfo : TokenInfo = TokenInfo()

    /**
     * Flags are only ever set to true here; a flag already true stays true even if its service is
     * no longer listed.
     */
    fun load(myApplication: MyApplication) {
        val manager = myApplication.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (OverlayButtonService::class.java.getName() == service.service.getClassName()) {
                isOverlayRunning = true
            }
            if (GpsForegroundService::class.java.getName() == service.service.getClassName()) {
                isTrackingRunning = true
            }
        }
    }

    fun saveData(context: Context, data: Boolean) {
        val settings = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putBoolean(KEY, data)
        // commit writes synchronously and returns a success flag, which this method does not
        // return.
        editor.commit()
    }

    fun loadData(context: Context): Boolean {
        val settings = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        // False when nothing has been saved yet.
        return settings.getBoolean(KEY, false)
    }

    fun loadLanguage(myApplication: MyApplication): String {
        return "vi"
    }

    external fun getStringJNI(str: String): String

    fun getLocale(): Locale {
        return Locale("vi")
    }

    fun getGMTTime(): Long {
        return DateTime(DateTimeZone.UTC).millis
    }

    val hash: String get() {
        imei.let {
            return getStringJNI(it)
        }
    }

    val generatedIMEI: String external get

    private fun convertHashToString(md5Bytes: ByteArray): String {
        var returnVal = ""
        md5Bytes.indices.forEach {
            // Adding 0x100 forces three hex digits so substring(1) keeps the leading zero: 0x0a
            // becomes 266, "10a", then "0a".
            returnVal += ((md5Bytes[it].toInt() and 0xff) + 0x100).toString(16).substring(1)
        }
        return returnVal
    }

    /**
     * Feeds the file to MD5 in 1024-byte chunks. A null path or an open or read error returns "",
     * but if only close fails after hashing, the computed hash is still returned.
     */
    fun getCheckSum(filePath: String?): String {
        var stream: InputStream? = null
        var md5 = ""
        try {
            stream = FileInputStream(filePath)
            val buffer = ByteArray(1024)
            val digest = MessageDigest.getInstance("MD5")
            var numRead = 0
            while (numRead != -1) {
                numRead = stream.read(buffer)
                if (numRead > 0)
                    digest.update(buffer, 0, numRead)
            }
            val md5Bytes = digest.digest()
            md5 = convertHashToString(md5Bytes)
            stream.close()
            return md5
        } catch (e: Exception) {
            if (stream != null)
                try {
                    stream.close()
                } catch (e2 : Exception) {
                }
        }
        return md5
    }

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        try {
            // Flags 0 ask for no extra package details; NameNotFoundException is the only sign of
            // absence.
            packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }
}
