/*
 * Dagger scope for ApplicationComponent; bindings that carry it are created once per component
 * instance.
 */
package com.dorletro.assistant.voice.component

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MyApplicationScope
