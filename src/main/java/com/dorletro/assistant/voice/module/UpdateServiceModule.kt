/*
 * Dagger module for UpdateService, scoped to UpdateServiceScope so each object is cached per
 * component. It builds DeviceUpdate from the service, passes it to UpdateRepository along with
 * ApiRequest and Helper, and wraps that repository in UpdateServicePresentation.
 */
package com.dorletro.assistant.voice.module

import android.content.Context
import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.custom.DeviceUpdate
import com.dorletro.assistant.voice.present.UpdateServicePresentation
import com.dorletro.assistant.voice.repository.UpdateRepository
import com.dorletro.assistant.voice.service.UpdateService
import dagger.Module
import dagger.Provides

@Module
class UpdateServiceModule(val service: UpdateService) {

    @UpdateServiceScope
    @Provides
    fun provideContext(): Context = service

    /**
     * Returns a DeviceUpdate; Dagger binds by return type, so this instance is the one
     * provideUpdateRepository receives.
     */
    @UpdateServiceScope
    @Provides
    fun provideDeviceAction() = DeviceUpdate(service)

    /**
     * Takes the UpdateService field directly instead of the Context binding.
     */
    @UpdateServiceScope
    @Provides
    fun provideUpdateRepository(apiRequest: ApiRequest, helper: Helper, update: DeviceUpdate) = UpdateRepository(service, apiRequest, helper, update)

    @UpdateServiceScope
    @Provides
    fun provideUpdateServicePresentation(updateRepository: UpdateRepository) = UpdateServicePresentation(updateRepository)
}
