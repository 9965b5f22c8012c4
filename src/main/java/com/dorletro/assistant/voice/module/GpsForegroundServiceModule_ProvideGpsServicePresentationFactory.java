/*
 * Supplies GpsServicePresentation objects from
 * GpsForegroundServiceModule.provideGpsServicePresentation, which takes a GpsRepository. On every
 * get() the repository provider is resolved first and the module method is called again, with no
 * instance kept here.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.present.GpsServicePresentation;
import com.dorletro.assistant.voice.repository.GpsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpsForegroundServiceModule_ProvideGpsServicePresentationFactory implements Factory<GpsServicePresentation> {
  private final GpsForegroundServiceModule module;

  private final Provider<GpsRepository> gpsRepositoryProvider;

  public GpsForegroundServiceModule_ProvideGpsServicePresentationFactory(
      GpsForegroundServiceModule module, Provider<GpsRepository> gpsRepositoryProvider) {
    this.module = module;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
  }

  @Override
  public GpsServicePresentation get() {
    // The repository is obtained before the presentation is built; if the module returns null,
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideGpsServicePresentation(gpsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as Factory.
   */
  public static Factory<GpsServicePresentation> create(
      GpsForegroundServiceModule module, Provider<GpsRepository> gpsRepositoryProvider) {
    return new GpsForegroundServiceModule_ProvideGpsServicePresentationFactory(module, gpsRepositoryProvider);
  }
}
