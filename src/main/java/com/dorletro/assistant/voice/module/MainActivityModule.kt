/*
 * Dagger module that builds MainActivity's collaborators under MainActivityScope, one of each per
 * component. MainRepository and DeviceAction are created first, and MainPresentation then combines
 * them with Helper and the activity.
 */
package com.dorletro.assistant.voice.module

import android.app.Activity
import com.dorletro.assistant.voice.MainActivity
import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.common.StringSimilarity
import com.dorletro.assistant.voice.custom.DeviceAction
import com.dorletro.assistant.voice.present.MainPresentation
import com.dorletro.assistant.voice.repository.MainRepository
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule(val mainActivity: MainActivity) {

    /**
     * Exposes the activity under the plain Activity type for classes in this graph that ask for
     * one.
     */
    @Provides
    @MainActivityScope
    fun provideActivity(): Activity = mainActivity

    @Provides
    @MainActivityScope
    fun provideMainRepository(apiRequest: ApiRequest, helper: Helper) = MainRepository(apiRequest, helper)

    /**
     * Also hands DeviceAction the concrete MainActivity, not only the Activity binding.
     */
    @Provides
    @MainActivityScope
    fun provideDeviceAction(similarity: StringSimilarity) = DeviceAction(mainActivity, similarity)

    /**
     * Dagger creates the three parameters first, reusing any scoped instances it already holds.
     */
    @Provides
    @MainActivityScope
    fun provideMainPresentation(mainRepository: MainRepository, helper: Helper, deviceAction: DeviceAction) =
        MainPresentation(mainActivity, mainRepository, helper, deviceAction)
}
