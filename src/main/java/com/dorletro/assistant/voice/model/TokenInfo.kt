/*
 * Keeps token strings and an expiry count. It builds an authorization-style header value and a
 * multi-line text dump from them.
 */
package com.dorletro.assistant.voice.model

class TokenInfo {
    var accessToken = ""
    var expiresIn: Long = 0
    var identityToken = ""
    var refreshToken = ""
    var tokenType = ""

    /**
     * Joins tokenType and accessToken with one space, so "Bearer" and "abc" give "Bearer abc".
     */
    val bearerToken: String get() {
        return String.format("%s %s", tokenType, accessToken)
    }

    override fun toString(): String {
        var result = ""
        result += String.format("identityToken: %s\n", identityToken)
        result += String.format("accessToken: %s\n", accessToken)
        result += String.format("refreshToken: %s\n", refreshToken)
        result += String.format("tokenType: %s\n", tokenType)
        result += String.format("expiresIn: %d\n", expiresIn)
        return result
    }
}
