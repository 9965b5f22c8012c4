/*
 * Declares the callbacks a view implements so callers can notify it: penalty and violation data,
 * overlay and tracking toggles, weather, voice, assistant, services, deep links, LatLng points,
 * spoken text, errors and kiemTraApSuatLop. It holds no state and fixes no call order.
 */
package com.dorletro.assistant.voice.view

import android.content.Context
import com.dorletro.assistant.voice.PenaltyModel
import com.dorletro.assistant.voice.ViolateModel
import com.dorletro.assistant.voice.model.Error
import com.dorletro.assistant.voice.model.LatLng
import com.dorletro.assistant.voice.model.VideoUrl
import com.dorletro.assistant.voice.model.Weather

interface MainView {
    fun onShowPenalty(penaltyModel: PenaltyModel)
    fun onShowViolate(violate: ViolateModel)
    fun onUpdateValid(isValid: Boolean)
    fun onUpdateOverlay(start: Boolean)
    fun onUpdateTracking(start: Boolean)
    fun onOpenWeather(data: Weather)
    fun onCloseWeather()
    fun onOpenVoice()
    fun onOpenAssistant()
    fun onError(error: Error)
    fun onOpenService(keyword: String, action: String)
    fun onOpenServiceIncludingStopped(keyword: String, action: String)
    /**
     * This is the only callback with a nullable parameter, so implementers must handle a null
     * VideoUrl.
     */
    fun onOpenDeepLink(data: VideoUrl?)
    fun onOpenDorletroS1(data: LatLng)
    fun onOpenDorletroS2(data: LatLng)
    fun onTextToSpeech(text: String)
    fun onOpenVtvGo(url: String)
    fun kiemTraApSuatLop(context: Context)
}
