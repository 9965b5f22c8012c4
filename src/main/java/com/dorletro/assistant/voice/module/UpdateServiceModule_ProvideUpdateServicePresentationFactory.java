/*
 * Supplies UpdateServicePresentation objects from
 * UpdateServiceModule.provideUpdateServicePresentation, which takes an UpdateRepository. Every
 * get() first resolves the repository provider and then calls the module again, with no instance
 * cached here.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.present.UpdateServicePresentation;
import com.dorletro.assistant.voice.repository.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateServiceModule_ProvideUpdateServicePresentationFactory implements Factory<UpdateServicePresentation> {
  private final UpdateServiceModule module;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  public UpdateServiceModule_ProvideUpdateServicePresentationFactory(
      UpdateServiceModule module, Provider<UpdateRepository> updateRepositoryProvider) {
    this.module = module;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public UpdateServicePresentation get() {
    // The repository is fetched before the presentation is built; a null result from the module is
    // rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideUpdateServicePresentation(updateRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, typed as Factory.
   */
  public static Factory<UpdateServicePresentation> create(
      UpdateServiceModule module, Provider<UpdateRepository> updateRepositoryProvider) {
    return new UpdateServiceModule_ProvideUpdateServicePresentationFactory(module, updateRepositoryProvider);
  }
}
