/*
 * Dagger scope annotation, kept at runtime, for update-service component bindings.
 */
package com.dorletro.assistant.voice.module

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UpdateServiceScope
