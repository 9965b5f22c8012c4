package com.dorletro.assistant.voice.module

import javax.inject.Scope

/**
 * Ties provided objects to one MainActivity component instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainActivityScope
