/*
 * Displays a Weather object passed in the launching Intent. It first injects dependencies through
 * the Dagger component, then sets the layout and copies four Weather fields into its TextViews.
 */
package com.dorletro.assistant.voice

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dorletro.assistant.voice.component.DaggerVideoActivityComponent
import com.dorletro.assistant.voice.model.Weather
import com.dorletro.assistant.voice.module.VideoActivityModule

class WeatherActivity: AppCompatActivity() {
    companion object {
        private val TAG = WeatherActivity::class.java.simpleName
        /**
         * Extras key for the Weather payload. Since simpleName is "WeatherActivity", the key is
         * "WeatherActivity.DATA".
         */
        val DATA = "$TAG.DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from this activity's module plus the application component.
        // Injection runs before the layout is set.
        DaggerVideoActivityComponent.builder().videoActivityModule(VideoActivityModule(this))
            .applicationComponent(MyApplication.get(this).component).build()
            .inject(this)
        setContentView(R.layout.weather_activity)
        val extras = intent.extras
        if(extras != null){
            // With no extras or no value under DATA, the views keep their layout defaults. A value
            // that is not a Weather makes the cast throw.
            extras.getSerializable(WeatherActivity.DATA)?.let { data ->
                val res = data as Weather
                findViewById<TextView>(R.id.wa_temp).text = res.temp
                findViewById<TextView>(R.id.wa_overview).text = res.phrase
                findViewById<TextView>(R.id.wa_location).text = res.address
                findViewById<TextView>(R.id.wa_time).text = res.time
            }

        }

    }

}
