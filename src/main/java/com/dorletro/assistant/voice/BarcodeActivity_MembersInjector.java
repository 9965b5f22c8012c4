/*
 * Fills BarcodeActivity's barCodeGenerator field from a Provider. injectMembers takes one value
 * from the provider and hands it to the static setter, which other code can also call directly.
 */
package com.dorletro.assistant.voice;

import com.dorletro.assistant.voice.common.BarCodeGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  private final Provider<BarCodeGenerator> barCodeGeneratorProvider;

  public BarcodeActivity_MembersInjector(Provider<BarCodeGenerator> barCodeGeneratorProvider) {
    this.barCodeGeneratorProvider = barCodeGeneratorProvider;
  }

  public static MembersInjector<BarcodeActivity> create(
      Provider<BarCodeGenerator> barCodeGeneratorProvider){
    return new BarcodeActivity_MembersInjector(barCodeGeneratorProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // get() runs on every injection, so whether activities share one generator depends on the
    // provider passed in.
    injectBarCodeGenerator(instance, barCodeGeneratorProvider.get());
  }

  public static void injectBarCodeGenerator(BarcodeActivity instance,
      BarCodeGenerator barCodeGenerator) {
    instance.barCodeGenerator = barCodeGenerator;
  }
}
