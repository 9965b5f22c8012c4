/*
 * Declares one callback taking a Context and a URL string.
 */
package com.dorletro.assistant.voice.view

import android.content.Context

interface DeviceUpdate {

    fun onUpdate(context: Context, url: String)
}
