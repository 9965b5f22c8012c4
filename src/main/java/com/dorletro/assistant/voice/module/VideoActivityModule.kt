/*
 * Dagger module that exposes the supplied Activity under VideoActivityScope.
 */
package com.dorletro.assistant.voice.module

import android.app.Activity
import dagger.Module
import dagger.Provides

@Module
class VideoActivityModule(val activity: Activity) {

    @Provides
    @VideoActivityScope
    fun provideActivity(): Activity = activity
}
