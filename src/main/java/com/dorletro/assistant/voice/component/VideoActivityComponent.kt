/*
 * Dagger component shared by five activities: each inject overload fills one activity type from
 * VideoActivityModule plus the helpers ApplicationComponent exposes. It carries MainActivityScope,
 * the same scope as MainActivityComponent, so scoped bindings are cached for each instance of this
 * component.
 */
package com.dorletro.assistant.voice.component

import com.dorletro.assistant.voice.BarcodeActivity
import com.dorletro.assistant.voice.GuideActivity
import com.dorletro.assistant.voice.PenaltyActivity
import com.dorletro.assistant.voice.VideoActivity
import com.dorletro.assistant.voice.WeatherActivity
import com.dorletro.assistant.voice.module.MainActivityScope
import com.dorletro.assistant.voice.module.VideoActivityModule
import dagger.Component

@MainActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [VideoActivityModule::class]
)
interface VideoActivityComponent {
    fun inject(activity: VideoActivity?)
    fun inject(activity: GuideActivity?)
    fun inject(activity: PenaltyActivity?)
    fun inject(activity: BarcodeActivity?)
    fun inject(activity: WeatherActivity?)
}
