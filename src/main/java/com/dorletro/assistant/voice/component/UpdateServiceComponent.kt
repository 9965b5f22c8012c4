/*
 * Dagger component that injects UpdateService from UpdateServiceModule plus the helpers
 * ApplicationComponent exposes, so it needs an ApplicationComponent to be built.
 */
package com.dorletro.assistant.voice.component

import com.dorletro.assistant.voice.module.UpdateServiceModule
import com.dorletro.assistant.voice.module.UpdateServiceScope
import com.dorletro.assistant.voice.service.UpdateService
import dagger.Component

@UpdateServiceScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [UpdateServiceModule::class]
)
interface UpdateServiceComponent {
    fun inject(service: UpdateService)
}
