/*
 * Supplies BarCodeGenerator objects by calling CommonModule.provideBarCodeGenerator on every
 * get(), with no dependencies and nothing cached here.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.BarCodeGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideBarCodeGeneratorFactory implements Factory<BarCodeGenerator> {
  private final CommonModule module;

  public CommonModule_ProvideBarCodeGeneratorFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public BarCodeGenerator get() {
    // A null return from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideBarCodeGenerator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarCodeGenerator> create(CommonModule module) {
    return new CommonModule_ProvideBarCodeGeneratorFactory(module);
  }
}
