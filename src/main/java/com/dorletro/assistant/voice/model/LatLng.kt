package com.dorletro.assistant.voice.model

/**
 * A place to navigate to; a default instance (0.0, 0.0, no name) stands for "nothing found".
 */
class LatLng {
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Null in a default instance, so test it before use.
     */
    var poiName: String? = null
}
