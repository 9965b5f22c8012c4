package com.dorletro.assistant.voice.module

import javax.inject.Scope

/**
 * Custom scope: one instance per component annotated with it, bound to the foreground service's
 * lifetime.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GpsForegroundServiceScope
