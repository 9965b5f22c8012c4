/*
 * Wraps a PopupWindow that shows weather details centred over a given RelativeLayout. The
 * constructor inflates the weather layout once and keeps it as customView. update writes Weather
 * fields into that retained view, so it works whether the popup is showing or hidden. show and
 * close act only when the window's state differs, so repeated calls do nothing extra.
 */
package com.dorletro.assistant.voice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorletro.assistant.voice.model.Weather

class WeatherPopUp (val mContext: Context, val mRelativeLayout: RelativeLayout) {
    lateinit var mPopupWindow: PopupWindow
    lateinit var customView: View

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root, so the layout's own root params are dropped; the window is
        // sized by WRAP_CONTENT instead.
        customView = inflater.inflate(R.layout.weather, null)
        mPopupWindow = PopupWindow(customView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // PopupWindow elevation exists only from API 21, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 20.0F
        }

        val closeButton = customView.findViewById(R.id.wt_close) as ImageButton
        // The close button dismisses directly, leaving the window reusable by a later show.
        closeButton.setOnClickListener {
            mPopupWindow.dismiss()
        }
    }
    fun show() {
        if(!mPopupWindow.isShowing){
            // Uses the parent's window token, so mRelativeLayout must already be attached to a
            // window. CENTER with zero offsets places the popup in the middle of that window.
            mPopupWindow.showAtLocation(
                mRelativeLayout,
                Gravity.CENTER,
                0,
                0
            )
        }

    }
    fun close(){
        if(mPopupWindow.isShowing){
            mPopupWindow.dismiss()
        }
    }
    fun update(weather: Weather) {
            // Only updates text; it neither shows nor resizes the window, so callers pair it with
            // show when needed.
            customView.findViewById<TextView>(R.id.wt_address).text = weather.address
            customView.findViewById<TextView>(R.id.wt_time).text = weather.time
            customView.findViewById<TextView>(R.id.wt_temp).text = weather.temp
            customView.findViewById<TextView>(R.id.wt_hilo).text = weather.hilo
            customView.findViewById<TextView>(R.id.wt_feel).text = weather.feel
            customView.findViewById<TextView>(R.id.wt_humidity).text = weather.humidity
            customView.findViewById<TextView>(R.id.wt_dewPoint).text = weather.dewPoint
            customView.findViewById<TextView>(R.id.wt_pressure).text = weather.pressure
            customView.findViewById<TextView>(R.id.wt_visibility).text = weather.visibility
    }



}
