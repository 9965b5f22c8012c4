/*
 * Supplies UpdateRepository objects by calling UpdateServiceModule.provideUpdateRepository with an
 * ApiRequest, a Helper and a DeviceUpdate. Each dependency is held as a provider and resolved on
 * every get(), so the module method runs again on each call and no instance is kept here.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.custom.DeviceUpdate;
import com.dorletro.assistant.voice.repository.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateServiceModule_ProvideUpdateRepositoryFactory implements Factory<UpdateRepository> {
  private final UpdateServiceModule module;

  private final Provider<ApiRequest> apiRequestProvider;

  private final Provider<Helper> helperProvider;

  /**
   * The DeviceUpdate provider is the third argument the module method needs, alongside the request
   * and helper providers.
   */
  private final Provider<DeviceUpdate> updateProvider;

  public UpdateServiceModule_ProvideUpdateRepositoryFactory(
      UpdateServiceModule module,
      Provider<ApiRequest> apiRequestProvider,
      Provider<Helper> helperProvider,
      Provider<DeviceUpdate> updateProvider) {
    this.module = module;
    this.apiRequestProvider = apiRequestProvider;
    this.helperProvider = helperProvider;
    this.updateProvider = updateProvider;
  }

  @Override
  public UpdateRepository get() {
    // Providers are resolved in argument order, ApiRequest, Helper, then DeviceUpdate; a null
    // repository throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUpdateRepository(
            apiRequestProvider.get(), helperProvider.get(), updateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface type.
   */
  public static Factory<UpdateRepository> create(
      UpdateServiceModule module,
      Provider<ApiRequest> apiRequestProvider,
      Provider<Helper> helperProvider,
      Provider<DeviceUpdate> updateProvider) {
    return new UpdateServiceModule_ProvideUpdateRepositoryFactory(
        module, apiRequestProvider, helperProvider, updateProvider);
  }
}
