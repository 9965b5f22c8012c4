/*
 * Declares the device operations an implementer must supply: service binding and unbinding, radio,
 * camera controls and phone calls, each receiving an Android Context.
 */
package com.dorletro.assistant.voice.view

import android.content.Context
import java.util.HashMap

interface DeviceAction {
    fun onBindService(context: Context)
    fun onUnbindService(context: Context)
    //Radio
    fun onOpenRadio(context: Context, keyword: String)
    //Camera
    fun onOpenCamera(mContext: Context, camera: String)
    fun onCameraAction(context: Context, lock: Boolean)
    fun onCameraCaptureAction(context: Context)
    fun onCameraRecordAction(context: Context, isOn: Boolean)
    fun onCameraVoiceAction(context: Context, isOn: Boolean)
    //Phone
    fun onPhoneCall(context: Context, keyword: String, contacts: HashMap<String, String>)
    fun onPhoneCallNumber(context: Context, keyword: String)
}
