/*
 * Dagger component that injects MainActivity from MainActivityModule plus the helpers
 * ApplicationComponent exposes, under MainActivityScope.
 */
package com.dorletro.assistant.voice.component

import com.dorletro.assistant.voice.MainActivity
import com.dorletro.assistant.voice.module.MainActivityModule
import com.dorletro.assistant.voice.module.MainActivityScope
import dagger.Component

@MainActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [MainActivityModule::class]
)
interface MainActivityComponent {
    fun inject(activity: MainActivity?)
}
