/*
 * Sets MainActivity's mainPresentation and stringSimilarity fields from two Providers.
 * injectMembers fetches one value from each provider, presentation first, and passes them to the
 * static setters. Each setter can also be called alone to set a single field.
 */
package com.dorletro.assistant.voice;

import com.dorletro.assistant.voice.common.StringSimilarity;
import com.dorletro.assistant.voice.present.MainPresentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresentation> mainPresentationProvider;

  private final Provider<StringSimilarity> stringSimilarityProvider;

  public MainActivity_MembersInjector(Provider<MainPresentation> mainPresentationProvider,
      Provider<StringSimilarity> stringSimilarityProvider) {
    this.mainPresentationProvider = mainPresentationProvider;
    this.stringSimilarityProvider = stringSimilarityProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresentation> mainPresentationProvider,
      Provider<StringSimilarity> stringSimilarityProvider) {
    return new MainActivity_MembersInjector(mainPresentationProvider, stringSimilarityProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are asked again on every call, so whether the objects are fresh or shared
    // depends on how the providers were built.
    injectMainPresentation(instance, mainPresentationProvider.get());
    injectStringSimilarity(instance, stringSimilarityProvider.get());
  }

  public static void injectMainPresentation(MainActivity instance,
      MainPresentation mainPresentation) {
    // Writes the field directly from another class, so the field cannot be private.
    instance.mainPresentation = mainPresentation;
  }

  public static void injectStringSimilarity(MainActivity instance,
      StringSimilarity stringSimilarity) {
    instance.stringSimilarity = stringSimilarity;
  }
}
