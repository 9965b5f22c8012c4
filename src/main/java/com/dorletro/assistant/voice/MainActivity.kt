package com.dorletro.assistant.voice

import android.car.define.AppPackageDefine
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorletro.android.xlib.ota.OTA
import com.dorletro.assistant.voice.common.DetectS2Logic
import com.dorletro.assistant.voice.common.StringSimilarity
import com.dorletro.assistant.voice.common.StringSimilarity.MyApp
import com.dorletro.assistant.voice.component.DaggerMainActivityComponent
import com.dorletro.assistant.voice.model.Error
import com.dorletro.assistant.voice.model.LatLng
import com.dorletro.assistant.voice.model.VideoUrl
import com.dorletro.assistant.voice.model.Weather
import com.dorletro.assistant.voice.module.MainActivityModule
import com.dorletro.assistant.voice.present.MainPresentation
import com.dorletro.assistant.voice.service.ManageService
import com.dorletro.assistant.voice.view.MainView
import com.google.firebase.database.FirebaseDatabase
import java.net.URLEncoder
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The launcher screen and the view MainPresentation talks to: clock, plate number, activation,
 * floating-button and tracking states, the voice button, and the dispatch of recognised speech to
 * the presenter's commands.
 */
class MainActivity : AppCompatActivity(), MainView {
    companion object {
        /**
         * A true boolean extra opens voice input. This works on first launch as well, because
         * onCreate passes its intent to onNewIntent.
         */
        const val EXTRA_OPEN_VOICE = "open_voice"
        /**
         * The request code that onActivityResult matches to the speech recogniser.
         */
        const val REQUEST_SPEECH = 1
    }

    @Inject
    lateinit var mainPresentation: MainPresentation

    @Inject
    lateinit var stringSimilarity: StringSimilarity

    private val clockTimer = Timer()
    /**
     * A shared holder, so PlateClickListener and this activity read and write the same plate
     * value.
     */
    private val savedPlate = Ref.ObjectRef<String>()
    private lateinit var tts: TextToSpeech
    var weatherPopUp: WeatherPopUp? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before mainPresentation or stringSimilarity is used below.
        DaggerMainActivityComponent.builder()
                .mainActivityModule(MainActivityModule(this))
                .applicationComponent(MyApplication[this].component)
                .build()
                .inject(this)
        setContentView(R.layout.activity_main)
        // The language is set in the init listener, once the engine has started.
        tts = TextToSpeech(this) { tts.language = Locale("vi") }

        // Ticks every 1000 ms starting now, on the Timer's own thread. The timer is cancelled in
        // onDestroy.
        clockTimer.scheduleAtFixedRate(ClockTimerTask(this, findViewById(R.id.main_clock)), 0, 1000)

        // Empty when no plate has been saved. The elvis also covers a null return from getString.
        savedPlate.element = getSharedPreferences("PLATE_NUMBER", Context.MODE_PRIVATE).getString("Plate", "") ?: ""
        findViewById<TextView>(R.id.nav_left_plate_number).text = if (savedPlate.element.isNotEmpty())
            getSpanText(savedPlate.element, ContextCompat.getColor(this, R.color.blue))
        else getSpanText("Vui lòng nhập biển số!", ContextCompat.getColor(this, R.color.red))
        findViewById<TextView>(R.id.nav_left_plate_number).setOnClickListener(PlateClickListener(this, savedPlate))

        // The path depends on the build flavour: "assistant/" + flavour + "/update".
        FirebaseDatabase.getInstance().getReference("assistant/" + BuildConfig.FLAVOR + "/update")
                .addValueEventListener(UpdateValueListener(this, this))

        findViewById<Switch>(R.id.main_overlay).setOnClickListener { mainPresentation.onStartOverlay(this) }
        findViewById<Button>(R.id.main_voice).setOnClickListener { onOpenVoice() }
        findViewById<Button>(R.id.main_guide).setOnClickListener { startActivity(Intent(this, GuideActivity::class.java)) }
        findViewById<Button>(R.id.main_penalty).setOnClickListener { startActivity(Intent(this, PenaltyActivity::class.java)) }
        findViewById<Button>(R.id.main_barcode).setOnClickListener { startActivity(Intent(this, BarcodeActivity::class.java)) }
        findViewById<Button>(R.id.main_s2key).setOnClickListener { startActivity(Intent(this, GetS2KeyActivity::class.java)) }

        // Identity first, then the cached activation, so the screen shows it before the servers answer.
        mainPresentation.onStartAssistant(this)
        mainPresentation.onLoadCache(this)
        onUpdateValid(mainPresentation.helper.isValid)
        onUpdateOverlay(mainPresentation.helper.isOverlayRunning)
        onUpdateTracking(mainPresentation.helper.isTrackingRunning)
        mainPresentation.onCheckActivation(this)
        mainPresentation.onCloudConfig(this)
        mainPresentation.onGetAllContact(this)
        mainPresentation.onBindService(this)
        mainPresentation.onScheduleCheckPhatNguoi(this)
        startService(Intent(this, ManageService::class.java))
        // Sends the launch intent through the same path as later intents, so EXTRA_OPEN_VOICE also
        // works on first start.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(EXTRA_OPEN_VOICE, false)) {
            onOpenVoice()
        }
    }

    override fun onDestroy() {
        // The timer stops first, so no more ticks reach views that are being torn down.
        clockTimer.cancel()
        mainPresentation.disposes()
        mainPresentation.onUnbindService(this)
        tts.shutdown()
        super.onDestroy()
    }

    fun getSpanText(text: String, color: Int): CharSequence {
        val span = SpannableString(text)
        // The colour covers the whole text. With EXCLUSIVE_EXCLUSIVE, text inserted at either end
        // stays uncoloured.
        span.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** Asks the system installer to replace this app with the checked apk and start it again. */
    fun installApk(path: String) {
        OTA().silentInstallApk(this, path, packageName, MainActivity::class.java.name)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SPEECH) {
            // The wave is hidden on every result, including a cancel. Only the first recognised
            // result is used.
            findViewById<View>(R.id.main_wave).visibility = View.GONE
            val text = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (resultCode == RESULT_OK && text != null) {
                onSpeechResult(text)
            }
        }
    }

    /**
     * Runs one recognised sentence: the S2 map commands when S2 is installed, else the closest
     * known phrase with the argument its pattern captures. Every command is logged with onCollect.
     */
    fun onSpeechResult(text: String) {
        // The lowercased text is used for matching. The text as heard is kept for the regex and
        // for onCollect.
        val lower = text.lowercase(Locale.getDefault())
        var keyword = ""
        var result = "none"
        // Each S2 detector runs only while the previous one returned "none".
        if (DetectS2Logic.isS2Installed(packageManager)) {
            result = DetectS2Logic.detectS2MapControl(lower, mainPresentation)
            if (result == "none") result = DetectS2Logic.dectectS2NavigationWithSavedLocation(lower, mainPresentation)
            if (result == "none") result = DetectS2Logic.detectSearchS2(lower, mainPresentation)
        }
        if (result == "none") {
            val sentence = stringSimilarity.getSentence(lower)
            if (sentence == null) {
                // An unmatched sentence is still logged, with an empty keyword and the result
                // "none".
                onError(Error.ERR_UNKNOWN)
            } else {
                // As StringSimilarity.test(): the pattern on the text as heard, group choices[0],
                // whatever case the recogniser gives.
                keyword = Regex(sentence.regrex, RegexOption.IGNORE_CASE).find(text)?.groupValues?.getOrNull(sentence.choices[0])?.trim().orEmpty()
                dispatch(sentence, keyword, lower)
                // Logged as the keyword, then "| ", then the app name. For example, keyword "a"
                // and app name "b" give "a| b".
                result = "$keyword| ${sentence.appName.appName}"
            }
        }
        mainPresentation.onCollect(text, keyword, result)
    }

    private fun dispatch(sentence: StringSimilarity.Sentence, keyword: String, text: String) {
        val p = mainPresentation
        when (sentence.appName) {
            MyApp.Youtube -> p.onCallYoutube(keyword)
            // Only the sentence "tìm gần nhất" goes to onCallNearbyAPI, with an empty third
            // argument. Every other sentence of this app goes to onCallDorletroS1.
            MyApp.DorletroS1 -> if (sentence.text == "tìm gần nhất") p.onCallNearbyAPI(this, keyword, "") else p.onCallDorletroS1(this, keyword)
            MyApp.GoogleMap -> p.onOpenGoogleMap(this, keyword)
            // A keyword containing "sau" picks the rear camera. Anything else, including an empty
            // keyword, picks the front camera.
            MyApp.DVR -> p.onOpenCamera(this, if (keyword.contains("sau")) "rear" else "front")
            MyApp.CameraLock -> p.onCameraAction(this, true)
            MyApp.CameraUnlock -> p.onCameraAction(this, false)
            MyApp.CameraVoiceOn -> p.onCameraVoiceAction(this, true)
            MyApp.CameraVoiceOff -> p.onCameraVoiceAction(this, false)
            MyApp.CameraRecordOn -> p.onCameraRecordAction(this, true)
            MyApp.CameraRecordOff -> p.onCameraRecordAction(this, false)
            MyApp.CameraCapture -> p.onCameraCaptureAction(this)
            MyApp.Radio -> p.onOpenRadio(this, keyword)
            MyApp.VtvGo -> p.onGetVtvGo(keyword)
            MyApp.Vov -> p.onGetVov(keyword)
            MyApp.ZingMp3 -> p.onCallZingMp3(keyword)
            MyApp.ZingMp3Action -> p.onZingMp3Action(0)
            // The name is URL-encoded as UTF-8, so a space becomes "+".
            MyApp.PhoneCall -> p.onPhoneCall(this, URLEncoder.encode(keyword, "utf-8"))
            // Spaces are removed, so "090 123" becomes "090123".
            MyApp.PhoneCallNumber -> p.onPhoneCallNumber(this, keyword.replace(" ", ""))
            MyApp.Weather -> p.onWeather(keyword)
            // The direction comes from the whole sentence: "tăng" anywhere gives +1, otherwise -1.
            MyApp.Volume -> p.onChangeVolume(if (text.contains("tăng")) 1 else -1, this)
            MyApp.DorletroMusic -> p.onDorletroMusicAction(1)
            MyApp.DorletroMusicSearch -> p.onVmMusicSearch(keyword)
            MyApp.DorletroMusicNext -> p.onVMusicNext()
            MyApp.DorletroMusicPrev -> p.onVMusicPrevious()
            MyApp.DorletroMusicPlay -> p.onVMusicPlay()
            MyApp.DorletroMusicPause -> p.onVMusicPause()
            MyApp.CheckPhatNguoi -> p.checkPhatNguoi(this)
            MyApp.SearchPenalty -> p.searchPenalty(this, keyword)
            MyApp.ApSuatLop -> p.kiemTraApSuatLop(this)
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Posted to the UI thread because presenter callbacks can arrive on other threads.
        // commitAllowingStateLoss avoids the exception that a commit after onSaveInstanceState
        // would throw.
        runOnUiThread {
            supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commitAllowingStateLoss()
        }
    }

    override fun onShowPenalty(penaltyModel: PenaltyModel) {
        showFragment(PenaltyDetailsFragment.newInstance(penaltyModel))
    }

    override fun onShowViolate(violate: ViolateModel) {
        showFragment(ViolateViewFragment.newInstance(violate))
    }

    override fun onUpdateValid(isValid: Boolean) {
        findViewById<TextView>(R.id.main_valid).text = if (isValid) "Đã kích hoạt" else "Chưa kích hoạt"
    }

    override fun onUpdateOverlay(start: Boolean) {
        findViewById<Switch>(R.id.main_overlay).isChecked = start
    }

    override fun onUpdateTracking(start: Boolean) {
        findViewById<TextView>(R.id.main_tracking).text = if (start) "Đang theo dõi hành trình" else "Không theo dõi hành trình"
    }

    override fun onOpenWeather(data: Weather) {
        runOnUiThread {
            // A single pop-up is created on first use and reused after that.
            val popUp = weatherPopUp ?: WeatherPopUp(this, findViewById<RelativeLayout>(R.id.main_content))
            weatherPopUp = popUp
            popUp.update(data)
            popUp.show()
            onTextToSpeech("${data.address}: ${data.temp}, ${data.phrase}")
            // The presenter schedules the close through onCloseWeather.
            mainPresentation.onAutoCloseWeather()
        }
    }

    override fun onCloseWeather() {
        weatherPopUp?.close()
    }

    override fun onOpenVoice() {
        mainPresentation.onOpenVoice(this)
    }

    override fun onOpenAssistant() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "vi-VN")
        try {
            // If no recogniser is installed, this throws ActivityNotFoundException and the wave is
            // never shown.
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_SPEECH)
            findViewById<View>(R.id.main_wave).visibility = View.VISIBLE
        } catch (e: ActivityNotFoundException) {
            onError(Error.ERR_VOICE_API)
        }
    }

    override fun onError(error: Error) {
        // Only the toast is posted to the UI thread. Speech starts on the calling thread.
        runOnUiThread { Toast.makeText(this, error.message, Toast.LENGTH_LONG).show() }
        onTextToSpeech(error.message)
    }

    override fun onOpenService(keyword: String, action: String) {
        sendBroadcast(Intent(action).putExtra("keyword", keyword))
    }

    /** As onOpenService, also waking a music app that is not running. */
    override fun onOpenServiceIncludingStopped(keyword: String, action: String) {
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach apps in the stopped state, which
        // the system otherwise skips.
        sendBroadcast(Intent(action).putExtra("keyword", keyword).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES))
    }

    override fun onOpenDeepLink(data: VideoUrl?) {
        val url = data?.url
        // A null data, a null url and an empty url all end in ERR_NO_VIDEO_FOUND.
        if (url.isNullOrEmpty()) {
            onError(Error.ERR_NO_VIDEO_FOUND)
            return
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onOpenDorletroS1(data: LatLng) {
        openNavigation("com.dorletro.s1OBU", data)
    }

    override fun onOpenDorletroS2(data: LatLng) {
        openNavigation("com.dorletro.S2OBU", data)
    }

    /** Starts the navigation app with the place; a place not found (0, 0) is an error. */
    private fun openNavigation(packageName: String, data: LatLng) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // A missing app and the place (0, 0) report the same error code, for the S2 app as well.
        if (intent == null || (data.lat == 0.0 && data.lng == 0.0)) {
            onError(Error.ERR_DORLETRO_S1_API)
            return
        }
        startActivity(intent.putExtra("lat", data.lat).putExtra("lng", data.lng).putExtra("name", data.poiName))
    }

    override fun onTextToSpeech(text: String) {
        // QUEUE_FLUSH cuts off anything still being spoken. The text also serves as the utterance
        // id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    override fun onOpenVtvGo(url: String) {
        startActivity(Intent(this, VideoActivity::class.java).putExtra("url", url))
    }

    override fun kiemTraApSuatLop(context: Context) {
        // When the app is missing, a spoken message is given instead of onError.
        val intent = context.packageManager.getLaunchIntentForPackage(AppPackageDefine.APP_PKG_TPMS)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            onTextToSpeech("Không tìm thấy ứng dụng áp suất lốp")
        }
    }
}
