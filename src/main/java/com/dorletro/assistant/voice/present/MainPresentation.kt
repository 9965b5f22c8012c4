/*
 * Turns recognised voice commands into repository requests, device actions, direct HTTP lookups or
 * VMSDK calls, and reports every outcome back through MainView callbacks such as onOpenDeepLink,
 * onError and onTextToSpeech. Rx chains go into the shared disposable so that disposes() can
 * cancel them together. The YouTube and penalty lookups instead run blocking HTTP on AsyncTask
 * workers, and the hourly plate check runs on its own Timer thread. Activation state lives in
 * helper.isValid: onLoadCache, onCheckActivation and onCloudConfig write it, and onOpenVoice only
 * reads it. Contacts collected by onGetAllContact form a lowercase name-to-number map that
 * onPhoneCall hands on, so the map is empty until that method has run.
 */
package com.dorletro.assistant.voice.present

import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.AudioManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.dorletro.assistant.voice.BuildConfig
import com.dorletro.assistant.voice.CmdLog
import com.dorletro.assistant.voice.GlobalVar
import com.dorletro.assistant.voice.PenaltyModel
import com.dorletro.assistant.voice.VARIANT
import com.dorletro.assistant.voice.ViolateModel
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.custom.DeviceAction
import com.dorletro.assistant.voice.model.AssistantLatLng
import com.dorletro.assistant.voice.model.Error.ERR_PLATE_CHECK_ERROR
import com.dorletro.assistant.voice.model.Error.ERR_PLATE_NOT_EXIST
import com.dorletro.assistant.voice.model.Error.ERR_SEARCH_PENALTY_NO_RESULT
import com.dorletro.assistant.voice.model.Error.ERR_SERVER_API
import com.dorletro.assistant.voice.model.Error.ERR_UNKNOWN
import com.dorletro.assistant.voice.model.Error.ERR_VTVGO_API
import com.dorletro.assistant.voice.model.Error.ERR_WEATHER_API
import com.dorletro.assistant.voice.model.Error.ERR_YOUTUBE_API
import com.dorletro.assistant.voice.model.Error.ERR_ZING_MP3_API
import com.dorletro.assistant.voice.model.LatLng
import com.dorletro.assistant.voice.model.Token
import com.dorletro.assistant.voice.model.VideoUrl
import com.dorletro.assistant.voice.model.Weather
import com.dorletro.assistant.voice.repository.MainRepository
import com.dorletro.assistant.voice.service.ManageService
import com.dorletro.assistant.voice.service.OverlayButtonService
import com.dorletro.assistant.voice.service.PenaltyOverlayService
import com.dorletro.assistant.voice.view.MainView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.NetworkInterface
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import vn.dorletro.vmcorenativeservice.VMSDK

/**
 * Every result goes to view. Callbacks reached through onCallYoutube and searchPenalty run on
 * AsyncTask worker threads, not on the main thread.
 */
class MainPresentation @Inject constructor(
        val view: MainView,
        val repository: MainRepository,
        val helper: Helper,
        val deviceAction: DeviceAction
){
    /**
     * Holds the Rx subscriptions started here. clear() disposes them but keeps the container
     * usable, so later calls can still add new chains after disposes().
     */
    val disposable = CompositeDisposable()

    /**
     * Cancels only the Rx chains. The Timer from onScheduleCheckPhatNguoi and queued AsyncTask
     * work are not held in the disposable and keep running.
     */
    fun disposes() {
        disposable.clear()
    }

    /**
     * Runs the cloud config request on the computation scheduler and takes no action on either the
     * result or the error. onCloudConfig is the variant that acts on the outcome.
     */
    fun onGetCloudToken(context: Context) {
        disposable.add(repository.getCloudConfig(context)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Token ->
                }, { error: Throwable ->
                }))
    }

    /**
     * On success the flag is set in helper, persisted with saveData and only then pushed to the
     * view, so the view sees the value that was stored. Any error shows a network-check toast and
     * leaves helper.isValid as it was.
     */
    fun onCheckActivation(context: Context) {
        disposable.add(repository.getActivation()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Boolean ->
                    Log.d("xDebug", "ACTIVATION-OK $result")
                    helper.isValid = result
                    helper.saveData(context, helper.isValid)
                    view.onUpdateValid(helper.isValid)
                }, { error: Throwable ->
                    Toast.makeText(context, "Vui lòng kiểm tra kết nối mạng", Toast.LENGTH_LONG).show()
                }))
    }

    /**
     * Blocking: this makes up to four HTTP calls on the calling thread, so it must run off the
     * main thread, as onCallYoutube arranges through doAsync. Network and JSON exceptions
     * propagate to the caller. First path: the server's search_video. If that reply is not 2xx, it
     * fetches a key from get_key and then runs the YouTube Data API search. Both paths POST to
     * collect before opening the watch URL.
     */
    fun getYoutubeURL(keyword: String) {
        Log.e("XDebug", "Youtube: $keyword")
        val client = OkHttpClient()
        // The keyword is encoded once and reused in every query string. URLEncoder turns a space
        // into '+', so "hello world" becomes "hello+world".
        val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
        // isSuccessful holds only for codes 200-299, so a 404 or 500 sends control to the key
        // fallback. A thrown IOException skips the fallback and ends in onCallYoutube's catch.
        val call = client.newCall(Request.Builder().url("https://voice-backend.example/youtube/search_video?keyword=$encodedKeyword").build()).execute()

        // Try the assistant server's video lookup first
        if (call.isSuccessful) {
            Log.e("XDebug", "Has video")
            // If the body is null, JSONObject gets a null string and throws; onCallYoutube reports
            // that as an error.
            val jsonObject = JSONObject(call.body()?.string())
            // getString throws when video_id is absent, so a 2xx reply without it ends as
            // ERR_YOUTUBE_API and does not try the fallback.
            val videoId = jsonObject.getString("video_id")

            Log.e("XDebug", "Video ID: $videoId")

            // The collect POST sends the keyword and the chosen video id back to the server. Its
            // response is closed unread and it runs before the video opens, so a slow collect call
            // delays playback.
            client.newCall(Request.Builder().url("https://voice-backend.example/youtube/collect?keyword=$encodedKeyword&video_id=${URLEncoder.encode(videoId, "UTF-8")}").method("POST", FormBody.Builder().build()).build()).execute().close()
            val videoUrl = VideoUrl()
            videoUrl.url = "https://www.youtube.com/watch?v=$videoId"
            view.onOpenDeepLink(videoUrl)

        } else {
            var apiKey: String
            Log.e("XDebug", "Begin getting keys")
            // The key is fetched from the server on every fallback. Nothing is kept between calls.
            val callKey = client.newCall(Request.Builder().url("https://voice-backend.example/youtube/get_key").build()).execute()
            // Fall back to the YouTube search API with a key from the assistant server

            if (callKey.isSuccessful) {
                val keyResponseJson = JSONObject(callKey.body()?.string())
                Log.e("XDebug", "KeyResponseJson received")
                // isNull is true when "error" is missing or is JSON null, so any other value there
                // aborts with ERR_UNKNOWN before the YouTube API is contacted.
                if (!keyResponseJson.isNull("error")) {
                    view.onError(ERR_UNKNOWN)
                    return
                }
                else
                {
                    apiKey = keyResponseJson.getString("api_key")
                    Log.e("XDebug", "Key received")
                    Log.e("XDebug", "Begin getting Youtube video id")
                    // maxResults=1 and type=video limit the reply to one video item. The key is
                    // URL-encoded separately from the keyword.
                    val url = "https://www.googleapis.com/youtube/v3/search?part=id&maxResults=1&q=$encodedKeyword&type=video&key=${URLEncoder.encode(apiKey, "UTF-8")}"
                    val call = client.newCall(Request.Builder().url(url).build()).execute()

                    if (call.isSuccessful) {
                        val jsonObject = JSONObject(call.body()?.string())
                        val jsonArray = jsonObject.getJSONArray("items")
                        // With zero items the method returns without calling the view. Only a
                        // non-2xx search reply produces ERR_YOUTUBE_API.
                        if (jsonArray.length() > 0) {
                            val zerothJsonObject = jsonArray.getJSONObject(0)
                            // The search API nests the id as items[0].id.videoId, unlike the
                            // server's flat video_id field.
                            val videoId = zerothJsonObject.getJSONObject("id").getString("videoId")
                            Log.e("XDebug", "Video ID: $videoId")

                            // This is the same collect POST as on the server path. It runs before
                            // the video opens, so a slow reply delays playback here too.
                            client.newCall(Request.Builder().url("https://voice-backend.example/youtube/collect?keyword=$encodedKeyword&video_id=${URLEncoder.encode(videoId, "UTF-8")}").method("POST", FormBody.Builder().build()).build()).execute().close()
                            val videoUrl = VideoUrl()
                            videoUrl.url = "https://www.youtube.com/watch?v=$videoId"
                            view.onOpenDeepLink(videoUrl)
                        }
                    } else {
                        view.onError(ERR_YOUTUBE_API)
                    }
                }
            } else {
                Log.e("XDebug", "Get key FAIL")
                // A failed key fetch reports ERR_UNKNOWN rather than the YouTube error.
                view.onError(ERR_UNKNOWN)
            }
        }
    }
    fun kiemTraApSuatLop(context: Context) {
        // Forwards straight to the view method of the same name, with no repository work.
        view.kiemTraApSuatLop(context)
    }
    
    fun onCallYoutube(keyword: String) {
        // doAsync starts the blocking lookup on an AsyncTask worker. Any Exception, including a
        // JSON error or a null body, becomes ERR_YOUTUBE_API and is reported from that worker
        // thread.
        doAsync {
            try {
                getYoutubeURL(keyword)
            } catch (e: Exception) {
                view.onError(ERR_YOUTUBE_API)
            }
        }
    }
    fun onBindService(context: Context) {
        // Service binding is handled entirely in DeviceAction; this method and onUnbindService
        // only forward the context.
        deviceAction.onBindService(context)
    }

    fun onUnbindService(context: Context) {
        deviceAction.onUnbindService(context)
    }

    fun onCallNearbyAPI(context: Context, keyword: String, placeType: String) {
        // Chains a GPS fix, then a nearby search, then conversion to LatLng, then a package check.
        // Success opens the installed navigation app at the place. Any error, including a GPS or
        // search failure, opens the same app with a newly constructed LatLng. When both packages
        // are installed S2 wins. When neither is installed, nothing is opened.
        disposable.add(repository.getGPS(context)
                .flatMap { location: Location ->
                    repository.getNearby(keyword, location.latitude, location.longitude, placeType)
                }
                .flatMap { it: AssistantLatLng ->
                    val latlng = LatLng()
                    latlng.lat = it.latitude
                    latlng.lng = it.longitude
                    latlng.poiName = it.name
                    Log.e("Xdebug", "Nearby result: " + latlng.lat + ", " + latlng.lng + ", " + latlng.poiName)
                    // Checking here turns a missing app into an error early, so the success
                    // handler below runs only when one of the two packages is present.
                    if (helper.isPackageInstalled("com.dorletro.S2OBU", context.packageManager)
                        || helper.isPackageInstalled("com.dorletro.s1OBU", context.packageManager)
                    ) {
                        Observable.just(latlng)
                    } else {
                        Observable.error(Throwable("error"))
                    }
                }
                .subscribe({ result: LatLng ->
                    if (helper.isPackageInstalled("com.dorletro.S2OBU", context.packageManager)) {
                        view.onOpenDorletroS2(result)
                    } else if (helper.isPackageInstalled("com.dorletro.s1OBU", context.packageManager)) {
                        view.onOpenDorletroS1(result)
                    }
                }) {
                    // An upstream failure still opens the app, passing a fresh LatLng in place of
                    // a result.
                    if (helper.isPackageInstalled("com.dorletro.S2OBU", context.packageManager)) {
                        view.onOpenDorletroS2(LatLng())
                    } else if (helper.isPackageInstalled("com.dorletro.s1OBU", context.packageManager)) {
                        view.onOpenDorletroS1(LatLng())
                    }
                })
    }

    fun onCallDorletroS1(context: Context, keyword: String) {
        // This has the same shape as onCallNearbyAPI, but getGeocoding already yields a LatLng, so
        // no conversion step is needed before the package check.
        disposable.add(repository.getGPS(context)
                .flatMap { location: Location ->
                    repository.getGeocoding(keyword, location.latitude, location.longitude)
                }
                .flatMap {
                    if (helper.isPackageInstalled("com.dorletro.S2OBU", context.packageManager)
                            || helper.isPackageInstalled("com.dorletro.s1OBU", context.packageManager)) {
                        Observable.just(it)
                    } else {
                        Observable.error(Throwable("error"))
                    }
                }
                .subscribe({ result: LatLng ->
                    if (helper.isPackageInstalled("com.dorletro.S2OBU", context.packageManager)) {
                        view.onOpenDorletroS2(result)
                    } else if (helper.isPackageInstalled("com.dorletro.s1OBU", context.packageManager)) {
                        view.onOpenDorletroS1(result)
                    }
                }) {
                    if (helper.isPackageInstalled("com.dorletro.S2OBU", context.packageManager)) {
                        view.onOpenDorletroS2(LatLng())
                    } else if (helper.isPackageInstalled("com.dorletro.s1OBU", context.packageManager)) {
                        view.onOpenDorletroS1(LatLng())
                    }
                })
    }

    fun onCallZingMp3(keyword: String) {
        // The repository's URL goes to the view as a deep link, and any error becomes
        // ERR_ZING_MP3_API.
        disposable.add(repository.getZingMp3Url(keyword)
                .subscribe({ result: VideoUrl ->
                    view.onOpenDeepLink(result)
                }) {
                    view.onError(ERR_ZING_MP3_API)
                })
    }

    fun onWeather(keyword: String) {
        // A weather result is shown by the view. Any failure becomes ERR_WEATHER_API; closing the
        // view is left to onAutoCloseWeather.
        disposable.add(repository.getWeather(keyword)
                .subscribe({ result: Weather ->
                    view.onOpenWeather(result)
                }) {
                    view.onError(ERR_WEATHER_API)
                })
    }

    fun onAutoCloseWeather() {
        // Emits once after 5 seconds on the computation scheduler, then closes the weather view on
        // the main thread. Because the chain sits in the disposable, disposes() within those 5
        // seconds cancels the close.
        disposable.add(Observable.just(1)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onCloseWeather() }) {
                    view.onError(ERR_SERVER_API)
                })
    }

    /**
     * Opens the assistant after a 1 second delay, but only once activation is valid. Otherwise a
     * contact-for-activation toast is shown, unless silent is set or the build's flavour is none of
     * the variants.
     */
    fun onOpenVoice(context: Context, silent: Boolean = false) {
        // isValid holds whatever onLoadCache, onCheckActivation or onCloudConfig last set. This
        // method never queries activation itself.
        if (helper.isValid) {
            // The 1 second delay is held in the disposable, so disposes() during that second keeps
            // the assistant from opening.
            disposable.add(Observable.just(1)
                    .delay(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.onOpenAssistant() }) {
                        view.onError(ERR_SERVER_API)
                        Toast.makeText(context, "Vui lòng kiểm tra kết nối mạng", Toast.LENGTH_LONG).show()
                    })
        } else if (!silent && VARIANT.values().any { it.raw == BuildConfig.FLAVOR }) {
            Toast.makeText(context, "Vui lòng liên hệ ACME để được kích hoạt Assistant", Toast.LENGTH_LONG).show()
        }
    }

    fun onOpenCamera(mContext: Context, camera: String) {
        deviceAction.onOpenCamera(mContext, camera)
    }

    fun onOpenRadio(context: Context, keyword: String) {
        deviceAction.onOpenRadio(context, keyword)
    }

    @Throws(UnsupportedEncodingException::class)
    fun onPhoneCall(context: Context, keyword: String) {
        // The keyword arrives URL-encoded: '+' becomes a space and %xx sequences become UTF-8
        // characters, so "home+phone" becomes "home phone". A malformed escape such as "%G1"
        // throws IllegalArgumentException rather than the declared exception.
        var decode = URLDecoder.decode(keyword, "utf-8")
        deviceAction.onPhoneCall(context, decode, contacts)
    }

    fun onPhoneCallNumber(context: Context, keyword: String) {
        deviceAction.onPhoneCallNumber(context, keyword)
    }

    /**
     * Maps a lowercase display name to a number. Only onGetAllContact fills it. A name read twice
     * keeps the number from the later row, so a contact with several numbers ends up with one.
     */
    val contacts = hashMapOf<String, String>()

    fun onGetVtvGo(keyword: String) {
        // A VTV Go result is opened through onOpenVtvGo using only its url field.
        disposable.add(repository.getVtvGo(keyword)
                .subscribe({ result: VideoUrl ->
                    view.onOpenVtvGo(result.url)
                }) {
                    view.onError(ERR_VTVGO_API)
                })
    }

    fun onGetVov(keyword: String) {
        // VOV results reuse onOpenVtvGo and ERR_VTVGO_API, so the view receives them exactly as it
        // receives VTV Go results.
        disposable.add(repository.getVov(keyword)
                .subscribe({ result: VideoUrl ->
                    view.onOpenVtvGo(result.url)
                }) {
                    view.onError(ERR_VTVGO_API)
                })
    }


    fun onCollect(text: String, keyword: String, result: String) {
        // Each record carries the current company id, device id and app version. Both outcomes are
        // ignored, so a failed upload never reaches the user.
        val item = CmdLog(text, keyword, result, GlobalVar.companyid, GlobalVar.deviceid, BuildConfig.VERSION_NAME)
        disposable.add(repository.collectData(item)
                .subscribe({ }) { })
    }

    fun onGetAllContact(context: Context) {
        // Reads only the name and number columns of every phone row. Entries already in contacts
        // stay, so running this again only adds or overwrites. A null cursor leaves the map
        // unchanged.
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val cursor = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)
        cursor?.let {
            val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // moveToFirst is false for an empty result, so the do-while body never runs on an
            // empty cursor.
            if (it.moveToFirst()) {
                do {
                    // getString can return null for a missing name or number; such a row is
                    // skipped.
                    val name = it.getString(nameIndex)?.toLowerCase()
                    val number = it.getString(numberIndex)?.toLowerCase()
                    if (name != null && number != null) contacts.put(name, number)
                } while (it.moveToNext())
            }
            it.close()
        }
    }

    fun onStartAssistant(context: Context) {
        // Fills helper's identity fields in order: imei, then name, then code. The MAC address and
        // device name are also written to the log.
        helper.imei = helper.generatedIMEI
        val wlan0 = macAddr
        val device = getDeviceName()
        // The nullable device name falls back to "Not found".
        helper.name = device ?: "Not found"
        helper.code = helper.hash
        Log.d("ACTIVATION", helper.imei + " :: " + wlan0 + " :: " + device)
    }

    fun onCloudConfig(context: Context) {
        Log.d("ACTIVATION", "onCloudConfig")
        // Unlike onCheckActivation, any successful config marks the device valid and persists
        // true. Errors are told apart by localizedMessage. ERR_DATA_NOT_EXISTED revokes activation
        // and persists false. ERR_INVALID_PERMISSION shows a retry toast. Anything else, including
        // a null message, shows the network toast. In the last two cases the stored flag is
        // untouched.
        disposable.add(repository.getCloudConfig(context)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Token? ->
                    helper.isValid = true
                    helper.saveData(context, true)
                    view.onUpdateValid(helper.isValid)
                }, { error: Throwable ->
                    when (error.localizedMessage) {
                        "ERR_DATA_NOT_EXISTED" -> {
                            helper.isValid = false
                            helper.saveData(context, false)
                            view.onUpdateValid(helper.isValid)
                        }
                        "ERR_INVALID_PERMISSION" -> Toast.makeText(context, "Có lỗi xảy ra, vui lòng thử lại", Toast.LENGTH_SHORT).show()
                        else -> Toast.makeText(context, "Vui lòng kiểm tra kết nối mạng", Toast.LENGTH_LONG).show()
                    }
                }))
    }

    fun onLoadCache(context: Context) {
        // Restores the flag written by saveData, so onOpenVoice sees the persisted activation
        // without a network call.
        helper.isValid = helper.loadData(context)
    }

    fun onOpenGoogleMap(context: Context, keyword: String) {
        // setPackage targets Maps directly, so no app chooser appears. The keyword goes into the
        // google.navigation URI unencoded. Without Maps installed, only a toast is shown.
        if (helper.isPackageInstalled("com.google.android.apps.maps", context.packageManager)) {
            val gmmIntentUri = Uri.parse("google.navigation:q=$keyword")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            context.startActivity(mapIntent)
        } else {
            Toast.makeText(context, "Vui lòng cài đặt google map", Toast.LENGTH_LONG).show()
        }
    }

    fun onChangeVolume(value: Int, context: Context) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the sign of value matters. Any positive value raises the volume one step, and zero
        // or a negative value lowers it one step, so 5 and 1 both raise once. FLAG_PLAY_SOUND
        // plays the feedback tone.
        if (value > 0) {
            audio.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)
        } else {
            audio.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
        }
    }

    fun onStartOverlay(context: Context) {
        // Toggles rather than sets. Each call flips the flag, starts or stops OverlayButtonService
        // to match, and reports the new state. The flag is never read back from the service
        // itself.
        helper.isOverlayRunning = !helper.isOverlayRunning
        if (helper.isOverlayRunning) {
            context.startService(Intent(context, OverlayButtonService::class.java))
        } else {
            context.stopService(Intent(context, OverlayButtonService::class.java))
        }
        view.onUpdateOverlay(helper.isOverlayRunning)
    }

    fun onZingMp3Action(action: Int) {
        // Values 0 to 3 map to the pause, play, prev and next deep links. Any other value does
        // nothing.
        when (action) {
            0 -> view.onOpenDeepLink(VideoUrl().apply { url = "zingmp3://pause" })
            1 -> view.onOpenDeepLink(VideoUrl().apply { url = "zingmp3://play" })
            2 -> view.onOpenDeepLink(VideoUrl().apply { url = "zingmp3://prev" })
            3 -> view.onOpenDeepLink(VideoUrl().apply { url = "zingmp3://next" })
        }
    }

    fun onCameraAction(context: Context, isLock: Boolean) {
        deviceAction.onCameraAction(context, isLock)
    }

    fun onCameraVoiceAction(context: Context, isOn: Boolean) {
        deviceAction.onCameraVoiceAction(context, isOn)
    }

    fun onCameraRecordAction(context: Context, isOn: Boolean) {
        deviceAction.onCameraRecordAction(context, isOn)
    }

    fun onCameraCaptureAction(context: Context) {
        deviceAction.onCameraCaptureAction(context)
    }

    fun onCallS2Action(type: String, command: String) {
        // Three whole commands are matched first. Any other command is split on '-', and its first
        // and last parts choose the action and its value. For example, "zoom-in" calls
        // controlS2Zoom("in"), and "soundSettings-volume-high" calls
        // controlS2WithSettingKey("volume", "high"). Any type other than map_control_s2 or
        // navigation is only logged.
        when {
            type == "map_control_s2" -> {
                when {
                    command == "delete-route" -> {
                        VMSDK.getInstance().controlS2DeleteRoute()
                    }
                    command == "main-menu" -> {
                        VMSDK.getInstance().controlS2ChangeState("main_menu")
                    }
                    command == "exitS2" -> {
                        VMSDK.getInstance().exitsS2()
                    }
                    else -> {
                        // A command with no '-' splits into a single element, so first and last
                        // are the same word: "go" calls callS2Go("go").
                        val list = command.split("-")
                        val actionState = list.first()
                        val actionValue = list.last()
                        when (actionState) {
                            "state" -> VMSDK.getInstance().controlS2ChangeState(actionValue)
                            "view" -> VMSDK.getInstance().controlS2ViewMode(actionValue)
                            "zoom" -> VMSDK.getInstance().controlS2Zoom(actionValue)
                            "silent" -> VMSDK.getInstance().controllS2SilentMode(actionValue)
                            "color" -> VMSDK.getInstance().controllS2Color(actionValue)
                            "go" -> VMSDK.getInstance().callS2Go(actionValue)
                            "changeVoiceAssets" -> VMSDK.getInstance().controlS2ChangeVoiceAssets(actionValue)
                            "soundSettings" -> {
                                // A setting needs at least three parts. "soundSettings-on" has
                                // only two, so name becomes "none" and only a log line is written.
                                // Only list[1] is used as the name, so a fourth part is ignored.
                                val name = if (list.size > 2) list[1] else "none"
                                if (name == "none") {
                                    Log.e("Xdebug", "soundSettings wrong action $name $actionValue")
                                } else {
                                    VMSDK.getInstance().controlS2WithSettingKey(name, actionValue)
                                }
                            }
                            else -> {
                                Log.e("Xdebug", "Not implement $actionState $actionValue")
                            }
                        }
                    }
                }
            }
            type == "navigation" -> {

            }
            else -> {
                Log.e("Xdebug", "Not implement $type")
            }
        }
    }

    fun onVmMusicSearch(keyword: String) {
        // Search goes through onOpenServiceIncludingStopped with the keyword. The other music
        // commands use onOpenService with an empty keyword, and only the action string differs
        // between them.
        view.onOpenServiceIncludingStopped(keyword, "vn.vm.music.search")
    }

    fun onVMusicNext() {
        view.onOpenService("", "vn.vm.music.next")
    }

    fun onVMusicPrevious() {
        view.onOpenService("", "vn.vm.music.previous")
    }

    fun onVMusicPause() {
        view.onOpenService("", "vn.vm.music.pause")
    }

    fun onVMusicPlay() {
        view.onOpenService("", "vn.vm.music.play")
    }

    fun onDorletroMusicAction(action: Int) {
    }

    // Schedule task to be called every 1 hours. No delay
    fun onScheduleCheckPhatNguoi(context: Context) {
        // Each call creates a new Timer with its own thread. The first run is immediate and later
        // runs follow every 3 600 000 ms, so two calls give two independent schedules. Runs pass
        // speak=false and happen on the Timer thread.
        Timer().scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                checkPhatNguoi(context, false) // Call regularly -> don't speak
            }
        }, 0, 3600 * 1000) // 1 hour
    }

    // Manual call, spoken
    fun checkPhatNguoi(context: Context, speak: Boolean = true) {
        // The new speech is compared with the text cached under PHAT_NGUOI. The penalty overlay
        // starts only when that text changes and the reply has a non-null status, and the cache is
        // then overwritten. With speak=false nothing is spoken or reported, so a scheduled run
        // only refreshes the cache and may start the overlay.
        val sharedPreferences = context.getSharedPreferences("PHAT_NGUOI", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // Current penalty status
        val cachedSpeech = sharedPreferences.getString("speech", "Vui lòng thử lại")
        val last = sharedPreferences.getLong("lastSaved", 0)

        Log.d("xDebug", "Getting new...")
        // A missing Plate key yields the empty default. That is treated as no plate and reports
        // ERR_PLATE_NOT_EXIST on spoken calls.
        val plateNumber = context.getSharedPreferences("PLATE_NUMBER", Context.MODE_PRIVATE).getString("Plate", "")
        if (plateNumber != "") {
            // Clean the plate number
            val cleanPlate = plateNumber.toString().replace(Regex("[^A-Za-z0-9]"), "")
            Log.d("xDebug", "Cleaned Plate: $cleanPlate")
            disposable.add(repository.checkPhatNguoi(cleanPlate)
                    .subscribe({ result : Response<ViolateModel> ->
                        Log.e("Xdebug", "Phat nguoi data: " + result.body())
                        // A null body and a null speech both become "" and lead to the generic
                        // failure speech.
                        var speech = result.body()?.speech ?: ""
                        if (speech != "") {
                            // Only a reply that carries a status updates the cache. A reply with
                            // speech but no status is still spoken when speak is set, but it is
                            // not cached and does not start the overlay.
                            if (result.body()?.status != null) {
                                // On the first run cachedSpeech is the getString default, so a
                                // real result almost surely differs from it and starts the
                                // overlay.
                                if (cachedSpeech != speech) {
                                    context.startService(Intent(context, PenaltyOverlayService::class.java))
                                }
                                editor.putString("speech", speech) // Cache new result
                                editor.putLong("lastSaved", System.currentTimeMillis())
                                editor.apply()
                                editor.commit()
                            }

                            try {
                                // If onShowViolate throws, the catch falls back to speech alone.
                                if (speak)
                                {
                                    view.onTextToSpeech(speech)
                                    view.onShowViolate(result.body()!!)
                                }
                            } catch (e: Exception) {
                                if (speak)
                                {
                                    view.onTextToSpeech(speech)
                                }
                            }
                        } else { // Not existed
                            if (speak)
                            {
                                view.onTextToSpeech("Đã có lỗi xảy ra, xin vui lòng thử lại")
                            }
                        }
                    }, {
                        // Network or parsing failures appear as ERR_PLATE_CHECK_ERROR only on
                        // spoken calls. The cache stays as it was.
                        if (speak)
                        {
                            view.onError(ERR_PLATE_CHECK_ERROR)
                        }
                    }))
        } else {
            if (speak)
            {
                view.onError(ERR_PLATE_NOT_EXIST)
            }
        }
    }


    fun searchPenalty(context: Context, keyword: String) {
        // AsyncTask.execute queues this Runnable on the default serial executor. The whole body is
        // read into one string before parsing, and view callbacks come from that worker thread. A
        // non-200 code reports nothing to the view. Any exception, including a parsing error,
        // reports ERR_SEARCH_PENALTY_NO_RESULT.
        AsyncTask.execute {
            try {
                val url = URL("https://penalty-api.example/api/v1/penalty/search?keyword=" + URLEncoder.encode(keyword, "UTF-8"))
                val con = url.openConnection() as HttpURLConnection
                con.requestMethod = "GET"
                // Asks the connection not to serve a cached copy, so every search reaches the
                // server.
                con.useCaches = false
                val responseCode = con.responseCode
                Log.d("CronLog", "GET Response Code :  $responseCode")
                Log.d("CronLog", "GET Response Message : " + con.responseMessage)
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = con.inputStream
                    val inputStreamReader = InputStreamReader(inputStream)
                    val bufferReader = BufferedReader(inputStreamReader)
                    val stringBuffer = StringBuffer()
                    // readLine drops line breaks, so multi-line JSON is joined without newlines.
                    // JSON parsing does not depend on that whitespace.
                    var inputLine: String? = bufferReader.readLine()
                    while (inputLine != null) {
                        stringBuffer.append(inputLine)
                        inputLine = bufferReader.readLine()
                    }
                    bufferReader.close()
                    val response = stringBuffer.toString()
                    // Read response from server here
                    Log.d("Penalties", response)
                    val penalties = arrayListOf<PenaltyModel>()
                    // Parse penalties
                    val json = JSONArray(response)
                    for (i in 0 until json.length()) {
                        val obj = json.getJSONObject(i)
                        // The Int cast throws for a string id, or for a number too large for Int
                        // that JSON returns as Long. Either case ends the whole search in the
                        // catch.
                        val id = obj["id"] as Int
                        // A missing key throws, while a JSON null turns into the text "null"
                        // instead of failing.
                        val name = obj["name"].toString()
                        val content = obj["content"].toString()
                        val extra = obj["extra"].toString()
                        val image = obj["image"].toString()
                        val category = obj["category"] as Int
                        penalties.add(PenaltyModel(id, name, content, extra, image, category))
                    }

                    // Only the first entry is spoken and shown. If onShowPenalty throws, the catch
                    // falls back to speech alone.
                    if (penalties.size > 0) {
                        try {
                            val penalty = penalties.first()
                            view.onTextToSpeech(penalty.content)
                            view.onShowPenalty(penalty)
                        } catch (e: Exception) {
                            val penalty = penalties.first()
                            view.onTextToSpeech(penalty.content)
                        }
                    } else {
                        view.onError(ERR_SEARCH_PENALTY_NO_RESULT)
                    }
                }

            } catch (e : Exception)
            {
                e.printStackTrace()
                view.onError(ERR_SEARCH_PENALTY_NO_RESULT)
            }
        }
    }

    /**
     * Picks the VMSDK search call. Destination-centred search wins over centerSearch, and
     * centerSearch is used only when it is non-null and not empty.
     */
    fun callS2Search(isNearByCategory: Boolean, isNearByDestination: Boolean, keyword: String, centerSearch: String?) {
        if (isNearByDestination) {
            when {
                isNearByCategory -> {
                    VMSDK.getInstance().searchCategoryCenterDestination(keyword)
                }
                else -> {
                    VMSDK.getInstance().searchPOICenterDestination(keyword)
                }
            }
        } else {
            // isNotEmpty treats " " as content, so a blank centre still takes the centre-keyword
            // calls.
            if (centerSearch != null && centerSearch.isNotEmpty()) {
                when {
                    isNearByCategory -> {
                        VMSDK.getInstance().searchCategoryCenterKeywordS2(keyword, centerSearch)
                    }
                    else -> {
                        VMSDK.getInstance().searchPoiNameCenterKeywordS2(keyword, centerSearch)
                    }
                }
            } else {
                when {
                    isNearByCategory -> {
                        VMSDK.getInstance().searchCategoryS2(keyword)
                    }
                    else -> {
                        VMSDK.getInstance().searchPoiNameS2(keyword)
                    }
                }
            }
        }
    }
    
    /**
     * The lower-case class name lets doAsync { ... } read like a function call. Construction
     * starts the task at once, because init calls execute(). execute() uses the same default
     * serial executor as searchPenalty's AsyncTask.execute, so each of those jobs queues behind
     * the other.
     */
    class doAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {
        init {
            execute()
        }

        /**
         * Exceptions from handler are not caught here. onCallYoutube catches them inside its own
         * lambda.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            handler()
            return null
        }
    }

    /**
     * Avoids repeating the maker's name when the model already starts with it. MANUFACTURER
     * "maker" with MODEL "X1" gives "Maker X1", and MODEL "maker X1" also gives "Maker X1".
     * startsWith is case-sensitive, so MODEL "Maker X1" with MANUFACTURER "maker" gives "Maker
     * Maker X1".
     */
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Uppercases the first letter found at the start and after each whitespace, copying everything
     * else unchanged. "abc def-ghi" becomes "Abc Def-ghi". A leading non-letter keeps the flag
     * set, so "1abc" becomes "1Abc". Null or empty input is returned as is.
     */
    private fun capitalize(str: String?): String? {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str!!.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * Finds the interface named wlan0, ignoring case, and formats its hardware address as
     * colon-separated uppercase hex. It returns "" when wlan0 has no hardware address. It returns
     * the fixed 02:00:00:00:00:00 when wlan0 is absent or when enumeration throws, which includes
     * a null interface list.
     */
    val macAddr: String
        get() {
            try {
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                    val macBytes = nif.hardwareAddress ?: return ""
                    val mac = StringBuilder()
                    for (b in macBytes) {
                        // The byte is boxed as Byte, and the formatter prints negative bytes as
                        // their unsigned value, so -1 appears as FF rather than -1.
                        mac.append(String.format("%02X:", b))
                    }
                    // Drops the colon added after the last byte. An empty address skips this step
                    // and returns "".
                    if (mac.isNotEmpty()) {
                        mac.deleteCharAt(mac.length - 1)
                    }
                    return mac.toString()
                }
            } catch (ignored: Exception) {
            }
            return "02:00:00:00:00:00"
        }
}
