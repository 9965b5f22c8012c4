/*
 * Holds one violation record as nine string fields; SerializedName keys map each field to its Gson
 * JSON name, and Serializable lets the record travel inside a fragment's arguments Bundle.
 */
package com.dorletro.assistant.voice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ViolateModel(
    @SerializedName("plate") var plate: String,
    @SerializedName("phone") var phone: String,
    @SerializedName("unit") var unit: String,
    @SerializedName("place") var place: String,
    @SerializedName("time") var time: String,
    @SerializedName("status") var status: String,
    @SerializedName("speech") var speech: String,
    @SerializedName("plateColor") var plateColor: String,
    @SerializedName("vehicleType") var vehicleType: String
) : Serializable
