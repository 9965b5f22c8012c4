/*
 * Fetches an S2 key for this device once, caches it in shared preferences and shows it on later
 * launches without a new request. onCreate reads the cache. If it holds the "undefined" default,
 * onCreate shows a button whose confirmation dialog calls getS2Key. getS2Key encrypts the IMEI
 * with AESHelper and runs GetKeyRunable on a new thread, which calls getUrl and turns the JSON
 * reply into either a key or an error code for a responeCallBack. The callback posts a log record
 * through SendLogRunable and post on that same worker thread, then switches to the UI thread to
 * cache and show the key or a mapped error message.
 */
package com.dorletro.assistant.voice

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dorletro.assistant.voice.common.AESHelper
import com.dorletro.assistant.voice.common.Helper
import java.io.IOException
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class GetS2KeyActivity : AppCompatActivity() {

    /**
     * Value read from preferences in onCreate, where "undefined" means nothing has been cached
     * yet.
     */
    var keyString: String? = null
    /**
     * Holds the worker started by getS2Key, and each confirmed request replaces it with a new
     * thread.
     */
    private var getKeyThead: Thread? = null
    private var sendLogThread: Thread? = null
    /**
     * Assigned in onCreate, so getS2Key and the callback must only run after onCreate has
     * finished.
     */
    lateinit var getS2KeyButton: Button

    companion object {

        private val TAG = GetS2KeyActivity::class.java.simpleName
        private var API_KEY = "YOUR_API_KEY"
        private var urlCreate = "https://api.example/v1/log/Create"
        private var urlPrivate = "https://api.example/v2/s2-key/GetKeyByImei"
        /**
         * Read once, when the companion object is first initialised, and used by getS2Key only on
         * the aibox flavor.
         */
        private  val imei: String = Helper.getAIBoxIMEI()
        /**
         * The preference file name and the entry name below are shared by getKeyLocal and
         * saveKeyLocal, so both must stay in step.
         */
        private var preCurrentKey = "preference_file_key"
        private var cacheProperty = "s2_cached_key"

        /**
         * Sends a blocking JSON POST and returns the response body as text, so it must not be
         * called on the main thread.
         */
        fun post(url: String?, key: String? ,jsonString: String?): String {
            val client = OkHttpClient()

            val JSON = MediaType.get("application/json; charset=utf-8")

            val body: RequestBody = RequestBody.create(JSON, jsonString)
            val request = Request.Builder()
                .url(url)
                .addHeader("Accept", "application/json;")
                .addHeader("Apikey", key)
                .post(body)
                .build()

            try {
                // The return sits inside use, so the response is closed after its body has been
                // read.
                client.newCall(request).execute().use { response -> return response.body()!!.string() }
            } catch (exception: IOException) {
                exception.printStackTrace()
                // Failures are sorted by the exception's text: an UnknownHostException gives
                // unknownHostException, and any other IOException gives request_exception.
                return if (exception.toString().contains("java.net.UnknownHostException")) "{error: unknownHostException}" else "{error: request_exception}"
            }
        }


        /**
         * Blocking GET counterpart of post; a response without a body becomes the empty_data error
         * string instead of null.
         */
        fun getUrl(url: String?, key: String?): String {
            val client = OkHttpClient()
            val request: Request = Request.Builder().url(url.toString()).addHeader("Accept", "application/json").addHeader("Apikey", key).get().build()
            return try {
                // Only the error string is built when the body is missing, and the status code is
                // not checked, so an error page body is returned like any other.
                client.newCall(request).execute().use { response -> response.body()?.string() ?: ("{error: empty_data}") }
            } catch (exception: IOException) {
                exception.printStackTrace()
                // Both error strings parse as JSON whose "error" value is a plain string, so
                // GetKeyRunable fails on getJSONObject("error") and reports "exception".
                if (exception.toString().contains("java.net.UnknownHostException")) "{error: unknownHostException}" else "{error: request_exception}"
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.get_s2_activity_layout)
        // The dialog is built once here and reused on every tap, and only its positive button
        // starts a request.
        val alert = AlertDialog.Builder(this).setTitle("Thông báo").setMessage("Bạn có chắc muốn lấy key S2?")
        alert.setPositiveButton("Đồng ý") { dialog: DialogInterface?, which: Int -> getS2Key() }
        alert.setNegativeButton("Đóng") { dialog: DialogInterface, which: Int -> }
        val _alert = alert.create()
        getS2KeyButton = findViewById(R.id.bt_get_s2_key)
        getS2KeyButton.setOnClickListener {
            _alert.show()
            // The button colours are set after show() because AlertDialog.getButton returns null
            // until the dialog has been shown.
            _alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE)
            _alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
        }

        findViewById<TextView>(R.id.tv_result_get_s2).visibility = View.GONE

        // check_key_local
        getS2KeyButton.visibility = View.GONE
        // The progress bar stays visible while the cached key is looked up, and the button stays
        // hidden unless nothing is cached.
        findViewById<ProgressBar>(R.id.progress_get_s2_key).visibility = View.VISIBLE

        keyString = getKeyLocal()

        // "undefined" is the default from getKeyLocal, so any other value is treated as a stored
        // key and shown directly.
        if (keyString != "undefined") {
            findViewById<ProgressBar>(R.id.progress_get_s2_key).visibility = View.GONE
            findViewById<TextView>(R.id.tv_result_get_s2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_result_get_s2).text = keyString
        } else {
            findViewById<ProgressBar>(R.id.progress_get_s2_key).visibility = View.GONE
            getS2KeyButton.visibility = View.VISIBLE

        }


    }


    // get s2 key
    fun getS2Key() {
        // Requests only run on API 26 and above. On lower levels the else branch shows the SDK
        // number instead, for example "build_version 25".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this@GetS2KeyActivity.findViewById<ProgressBar>(R.id.progress_get_s2_key).visibility = View.VISIBLE
            getS2KeyButton.visibility = View.GONE
            var currentImei: String = Helper().imei
            // On the aibox variant the IMEI comes from Helper.getAIBoxIMEI(); elsewhere it comes
            // from TelephonyManager, falling back to an empty string when the service is absent.
            if (VARIANT.aibox.raw == BuildConfig.FLAVOR) currentImei = imei
            else {
                // If the telephony service is missing, the empty string is encrypted and sent as
                // the IMEI.
                val manager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
                currentImei = manager?.deviceId ?: ""
            }
            // The encrypted value, not the raw IMEI, is sent as the query parameter, and
            // GetKeyRunable URL-encodes it.
            val s = AESHelper.messageFromEncrypt(currentImei)
            getKeyThead = Thread(
                GetKeyRunable().init(API_KEY, s, object : responeCallBack {
                    @Throws(JSONException::class)
                    override fun result(key: String?, error: String?) {

                        // JSONObject.put with a null value removes the name, so this object ends
                        // up holding only whichever of key or error is non-null.
                        val response = JSONObject()
                        response.put("key", key)
                        response.put("error", error)

                        val data = JSONObject()
                        data.put("model", Build.MODEL)
                        data.put("product", Build.PRODUCT)
                        data.put("brand", Build.BRAND)
                        data.put("hardware", Build.HARDWARE)
                        data.put("os_ver", Build.VERSION.SDK_INT)
                        // Unix time in seconds, from milliseconds divided by 1000.
                        data.put("clientTime", System.currentTimeMillis() / 1000)
                        data.put("imei", currentImei)
                        data.put("response", response)

                        // Runs synchronously on the worker thread, so the log POST finishes before
                        // the UI update is posted, and a slow log server delays showing the
                        // result.
                        SendLogRunable().init("client_get_key", data.toString()).run()

                        runOnUiThread {
                            this@GetS2KeyActivity.findViewById<ProgressBar>(R.id.progress_get_s2_key).visibility = View.GONE
                            // A non-null key is cached and the button is hidden, so the next
                            // launch shows the key without asking the server again.
                            if (key != null) {
                                saveKeyLocal(key)
                                getS2KeyButton.visibility = View.GONE
                                findViewById<TextView>(R.id.tv_result_get_s2).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_result_get_s2).setText(key)
                            } else {
                                // On failure the button is shown again so the user can retry.
                                getS2KeyButton.visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_result_get_s2).visibility = View.VISIBLE
                                var result: String
                                if (error != null) {
                                    // Known codes get fixed messages, and "fail" and "empty_data"
                                    // share one. The combined "responseCode - description" strings
                                    // fall to the else branch, which shows them verbatim.
                                    when (error) {
                                        "exception" -> {
                                            result = "Có lỗi ngoại lệ xảy ra. Xin vui lòng thử lại."
                                        }
                                        "empty_data" -> {
                                            result = "Có lỗi xảy ra trong quá trình truyền tải dữ liệu. Xin vui lòng thử lại."
                                        }
                                        "fail" -> {
                                            result = "Có lỗi xảy ra trong quá trình truyền tải dữ liệu. Xin vui lòng thử lại."
                                        }
                                        "imei_not_exits" -> {
                                            result = "Thiết bị không tồn tại trong hệ thống."
                                        }
                                        else -> {
                                            result = "Có lỗi xảy ra. Error $error"
                                        }
                                    }
                                    findViewById<TextView>(R.id.tv_result_get_s2).setText(result)
                                } else {
                                    findViewById<TextView>(R.id.tv_result_get_s2).setText("Lấy key thất bại")
                                }
                            }
                        }
                    }
                }))
            getKeyThead?.start()
        } else {
            this@GetS2KeyActivity.findViewById<ProgressBar>(R.id.progress_get_s2_key).visibility = View.GONE
            getS2KeyButton.visibility = View.GONE
            findViewById<TextView>(R.id.tv_result_get_s2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_result_get_s2).text = "Có lỗi hệ thống! build_version " + Build.VERSION.SDK_INT
        }
    }


    /**
     * init must be called before run, because it sets the API key, the encrypted IMEI and the
     * callback that run reads.
     */
    private class GetKeyRunable : Runnable {
        var callBack: responeCallBack? = null
        var key: String? = null
        var message: String? = null

        fun init(key: String?, message: String?, callBack: responeCallBack?): Runnable {
            this.key = key
            this.message = message
            this.callBack = callBack
            return this
        }

        override fun run() {
            // Without a callback no request is made at all.
            if (callBack == null) Log.e("Xdebug", "no call back") else {
                val encode_string = URLEncoder.encode(message, "utf-8")
                val url = "$urlPrivate?imei=$encode_string"
                val result = getUrl(url, key)
                try {
                    val res = JSONObject(result)
                    // The reply is checked in order: a non-null "data" object, then a non-null
                    // "error" object, and otherwise empty_data.
                    if (res.has("data") && !res.isNull("data")) {
                        val jsonObject = res.getJSONObject("data")
                        // getString throws JSONException if responseCode or description is
                        // missing, and the catch below turns that into "exception".
                        val responseCode = jsonObject.getString("responseCode")
                        val description = jsonObject.getString("description")
                        // S2 KEY
                        if (jsonObject.has("result")) {
                            val rsObject = jsonObject.getJSONObject("result")
                            if (rsObject != null && rsObject.has("key")) {
                                val key = rsObject.getString("key")
                                // A key is only reported when "data.result.key" exists. Every
                                // other shape of "data" reports "responseCode - description".
                                if (key != null) callBack?.result(key, null) else callBack?.result(null, "$responseCode - $description")
                            } else callBack?.result(null, "$responseCode - $description")
                        } else callBack?.result(null, "$responseCode - $description")
                    } else if (res.has("error") && !res.isNull("error")) {
                        val jsonObject = res.getJSONObject("error")
                        val responseCode = jsonObject.getString("responseCode")
                        val description = jsonObject.getString("description")
                        val key = responseCode
                        // Only responseCode "009" is mapped to imei_not_exits, and every other
                        // error code is passed on as "responseCode - description".
                        if (key == "009") callBack?.result(null, "imei_not_exits") else callBack?.result(null, "$responseCode - $description")
                    } else {
                        callBack?.result(null, "empty_data")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callBack?.result(null, "exception")
                }
            }
        }
    }


    /**
     * Returns the cached key, or "undefined" when the entry is absent, and never returns null.
     */
    fun getKeyLocal(): String {
        val sharedPreferences = this.applicationContext.getSharedPreferences(preCurrentKey, MODE_PRIVATE)
        // getting String
        return sharedPreferences.getString(cacheProperty, "undefined") ?: "undefined" // if not found default is undefined
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later getKeyLocal already sees the new key.
     */
    fun saveKeyLocal(keyValue: String) {
        val sharedPreferences = this.applicationContext.getSharedPreferences(preCurrentKey, MODE_PRIVATE)
        // creating a variable for editor to
        // store data in shared preferences.
        val editor = sharedPreferences.edit()
        // Storing the key and its value
        editor.putString(cacheProperty, keyValue)
        // to save our data with key and value.
        editor.apply()
    }

    /**
     * Wraps a category and an already serialised payload into one JSON body for post. The server's
     * reply is ignored.
     */
    private class SendLogRunable : Runnable {
        var category: String? = null
        var data: String? = null

        fun init(category: String?, data: String?): Runnable {
            this.category = category
            this.data = data
            return this
        }

        override fun run() {
            val json = JSONObject()
            json.put("category", category)
            // data is a string, so the payload is nested as an escaped JSON string rather than as
            // an object.
            json.put("data", data)

            post(urlCreate, API_KEY, json.toString())
        }
    }

    /**
     * In every call from GetKeyRunable exactly one argument is non-null: the key on success or an
     * error code on failure. These calls arrive on the worker thread.
     */
    internal interface responeCallBack {
        @Throws(JSONException::class)
        fun result(mesasge: String?, error: String?)
    }
}
