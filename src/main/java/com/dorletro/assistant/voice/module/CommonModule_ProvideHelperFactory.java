/*
 * Supplies Helper objects by calling CommonModule.provideHelper afresh on every get(), holding no
 * dependency and no cached value.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.Helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideHelperFactory implements Factory<Helper> {
  private final CommonModule module;

  public CommonModule_ProvideHelperFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Helper get() {
    // A null from the module raises NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Helper> create(CommonModule module) {
    return new CommonModule_ProvideHelperFactory(module);
  }
}
