/*
 * Supplies MainRepository objects by passing an ApiRequest and a Helper to
 * MainActivityModule.provideMainRepository. Both come from held providers, resolved on every get()
 * before the module is called again.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final MainActivityModule module;

  /**
   * Held as a Provider so the ApiRequest is obtained at call time, not at construction.
   */
  private final Provider<ApiRequest> apiRequestProvider;

  private final Provider<Helper> helperProvider;

  public MainActivityModule_ProvideMainRepositoryFactory(
      MainActivityModule module,
      Provider<ApiRequest> apiRequestProvider,
      Provider<Helper> helperProvider) {
    this.module = module;
    this.apiRequestProvider = apiRequestProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MainRepository get() {
    // ApiRequest is resolved before Helper; a null repository from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainRepository(apiRequestProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, typed as Factory.
   */
  public static Factory<MainRepository> create(
      MainActivityModule module,
      Provider<ApiRequest> apiRequestProvider,
      Provider<Helper> helperProvider) {
    return new MainActivityModule_ProvideMainRepositoryFactory(module, apiRequestProvider, helperProvider);
  }
}
