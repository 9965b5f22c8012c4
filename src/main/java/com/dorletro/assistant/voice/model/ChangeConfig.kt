/*
 * Carries a single reload flag, false unless set.
 */
package com.dorletro.assistant.voice.model

class ChangeConfig {
    var reload: Boolean = false
}
