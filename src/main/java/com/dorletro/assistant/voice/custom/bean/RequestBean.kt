package com.dorletro.assistant.voice.custom.bean

/**
 * A command for the camera app, sent as JSON through its AIDL requestOption.
 */
class RequestBean {
    /**
     * Both fields are 0 until they are set.
     */
    var option: Int = 0
    var requestType: Int = 0
}
