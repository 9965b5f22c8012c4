package com.dorletro.assistant.voice.model

/**
 * Server reply: data is absent when the call failed, and code then carries the error.
 */
class Result<T> {
    var code: String? = null
    /**
     * Null by default and on failure, so test it before use.
     */
    var data: T? = null
}
