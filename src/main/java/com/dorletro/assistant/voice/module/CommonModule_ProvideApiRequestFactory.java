/*
 * Supplies ApiRequest objects by calling CommonModule.provideApiRequest with a Helper and a
 * RetrofitHelper taken from the two held providers. Each get() resolves both providers and calls
 * the module again, because this class keeps no instance of its own.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.common.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideApiRequestFactory implements Factory<ApiRequest> {
  private final CommonModule module;

  private final Provider<Helper> helperProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CommonModule_ProvideApiRequestFactory(
      CommonModule module,
      Provider<Helper> helperProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ApiRequest get() {
    // Providers are resolved in argument order, Helper before RetrofitHelper; a null result from
    // the module throws NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideApiRequest(helperProvider.get(), retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface type.
   */
  public static Factory<ApiRequest> create(
      CommonModule module,
      Provider<Helper> helperProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommonModule_ProvideApiRequestFactory(module, helperProvider, retrofitHelperProvider);
  }
}
