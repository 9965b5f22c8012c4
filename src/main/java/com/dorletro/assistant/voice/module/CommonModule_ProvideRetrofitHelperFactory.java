/*
 * Supplies RetrofitHelper objects from CommonModule.provideRetrofitHelper, which needs a Helper
 * taken from the held provider. Every get() resolves that provider and calls the module again.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.common.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final CommonModule module;

  private final Provider<Helper> helperProvider;

  public CommonModule_ProvideRetrofitHelperFactory(
      CommonModule module, Provider<Helper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public RetrofitHelper get() {
    // The Helper is fetched before the module method runs; a null RetrofitHelper triggers
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as Factory.
   */
  public static Factory<RetrofitHelper> create(
      CommonModule module, Provider<Helper> helperProvider) {
    return new CommonModule_ProvideRetrofitHelperFactory(module, helperProvider);
  }
}
