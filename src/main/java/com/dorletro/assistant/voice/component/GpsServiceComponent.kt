/*
 * Dagger component that injects GpsForegroundService from GpsForegroundServiceModule plus the
 * helpers ApplicationComponent exposes, so it needs an ApplicationComponent to be built.
 */
package com.dorletro.assistant.voice.component

import com.dorletro.assistant.voice.module.GpsForegroundServiceModule
import com.dorletro.assistant.voice.module.GpsForegroundServiceScope
import com.dorletro.assistant.voice.service.GpsForegroundService
import dagger.Component

@GpsForegroundServiceScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [GpsForegroundServiceModule::class]
)
interface GpsServiceComponent {
    fun inject(service: GpsForegroundService)
}
