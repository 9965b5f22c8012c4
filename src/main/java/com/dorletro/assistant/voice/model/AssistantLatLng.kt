/*
 * Data class for a named coordinate; SerializedName fixes the Gson keys, so renaming the
 * properties keeps the JSON unchanged.
 */
package com.dorletro.assistant.voice.model

import com.google.gson.annotations.SerializedName

data class AssistantLatLng(
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") var longitude: Double,
    @SerializedName("name") var name: String
)
