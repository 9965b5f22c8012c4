/*
 * Supplies StringSimilarity objects by calling CommonModule.provideStringSimilarity on every
 * get(), with no dependencies and no caching here.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.common.StringSimilarity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideStringSimilarityFactory implements Factory<StringSimilarity> {
  private final CommonModule module;

  public CommonModule_ProvideStringSimilarityFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public StringSimilarity get() {
    // If the module returns null, a NullPointerException carrying this message is thrown instead.
    return Preconditions.checkNotNull(
        module.provideStringSimilarity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringSimilarity> create(CommonModule module) {
    return new CommonModule_ProvideStringSimilarityFactory(module);
  }
}
