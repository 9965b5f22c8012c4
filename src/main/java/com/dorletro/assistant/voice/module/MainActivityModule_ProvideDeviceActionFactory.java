/*
 * Supplies DeviceAction objects by handing a StringSimilarity from the held provider to
 * MainActivityModule.provideDeviceAction. Each get() resolves the provider and calls the module
 * again.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.StringSimilarity;
import com.dorletro.assistant.voice.custom.DeviceAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideDeviceActionFactory implements Factory<DeviceAction> {
  private final MainActivityModule module;

  private final Provider<StringSimilarity> similarityProvider;

  public MainActivityModule_ProvideDeviceActionFactory(
      MainActivityModule module, Provider<StringSimilarity> similarityProvider) {
    this.module = module;
    this.similarityProvider = similarityProvider;
  }

  @Override
  public DeviceAction get() {
    // The similarity object is fetched first; a null DeviceAction from the module is turned into
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceAction(similarityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<DeviceAction> create(
      MainActivityModule module, Provider<StringSimilarity> similarityProvider) {
    return new MainActivityModule_ProvideDeviceActionFactory(module, similarityProvider);
  }
}
