/*
 * Supplies GpsRepository objects by passing an ApiRequest and a Helper to
 * GpsForegroundServiceModule.provideGpsRepository. Both dependencies are held as providers, so
 * their values are obtained only when get() runs, and each call asks the module again.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.repository.GpsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpsForegroundServiceModule_ProvideGpsRepositoryFactory implements Factory<GpsRepository> {
  private final GpsForegroundServiceModule module;

  /**
   * Kept as a Provider rather than an instance, so the value is fetched lazily on each get().
   */
  private final Provider<ApiRequest> apiRequestProvider;

  private final Provider<Helper> helperProvider;

  public GpsForegroundServiceModule_ProvideGpsRepositoryFactory(
      GpsForegroundServiceModule module,
      Provider<ApiRequest> apiRequestProvider,
      Provider<Helper> helperProvider) {
    this.module = module;
    this.apiRequestProvider = apiRequestProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GpsRepository get() {
    // ApiRequest is resolved before Helper, matching argument order; a null repository is rejected
    // with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideGpsRepository(apiRequestProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<GpsRepository> create(
      GpsForegroundServiceModule module,
      Provider<ApiRequest> apiRequestProvider,
      Provider<Helper> helperProvider) {
    return new GpsForegroundServiceModule_ProvideGpsRepositoryFactory(module, apiRequestProvider, helperProvider);
  }
}
