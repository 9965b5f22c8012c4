/*
 * Supplies MainPresentation objects by calling MainActivityModule.provideMainPresentation with a
 * MainRepository, a Helper and a DeviceAction. All three come from held providers, and each get()
 * resolves them and calls the module again, so this class caches nothing.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.custom.DeviceAction;
import com.dorletro.assistant.voice.present.MainPresentation;
import com.dorletro.assistant.voice.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMainPresentationFactory implements Factory<MainPresentation> {
  private final MainActivityModule module;

  /**
   * The three dependencies are held as providers, so their values are fetched only when get()
   * runs.
   */
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<DeviceAction> deviceActionProvider;

  public MainActivityModule_ProvideMainPresentationFactory(
      MainActivityModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Helper> helperProvider,
      Provider<DeviceAction> deviceActionProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.helperProvider = helperProvider;
    this.deviceActionProvider = deviceActionProvider;
  }

  @Override
  public MainPresentation get() {
    // Providers are resolved in argument order, repository, then Helper, then DeviceAction; a null
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainPresentation(
            mainRepositoryProvider.get(), helperProvider.get(), deviceActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the Factory interface type.
   */
  public static Factory<MainPresentation> create(
      MainActivityModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Helper> helperProvider,
      Provider<DeviceAction> deviceActionProvider) {
    return new MainActivityModule_ProvideMainPresentationFactory(
        module, mainRepositoryProvider, helperProvider, deviceActionProvider);
  }
}
