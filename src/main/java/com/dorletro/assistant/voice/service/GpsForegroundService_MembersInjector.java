package com.dorletro.assistant.voice.service;

import com.dorletro.assistant.voice.present.GpsServicePresentation;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected field of GpsForegroundService after the instance is constructed.
 */
public final class GpsForegroundService_MembersInjector implements MembersInjector<GpsForegroundService> {
  private final Provider<GpsServicePresentation> gpsServicePresentationProvider;

  public GpsForegroundService_MembersInjector(Provider<GpsServicePresentation> gpsServicePresentationProvider) {
    this.gpsServicePresentationProvider = gpsServicePresentationProvider;
  }

  public static MembersInjector<GpsForegroundService> create(Provider<GpsServicePresentation> gpsServicePresentationProvider) {
    return new GpsForegroundService_MembersInjector(gpsServicePresentationProvider);
  }

  @Override
  public void injectMembers(GpsForegroundService instance) {
    // Asks the provider on every injection; whether it hands back the same instance depends on the
    // binding's scope.
    injectGpsServicePresentation(instance, gpsServicePresentationProvider.get());
  }

  public static void injectGpsServicePresentation(GpsForegroundService instance, GpsServicePresentation gpsServicePresentation) {
    // Written directly, so the field must not be private in GpsForegroundService.
    instance.gpsServicePresentation = gpsServicePresentation;
  }
}
