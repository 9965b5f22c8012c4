package com.dorletro.assistant.voice.service;

import com.dorletro.assistant.voice.present.UpdateServicePresentation;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateService_MembersInjector implements MembersInjector<UpdateService> {
  private final Provider<UpdateServicePresentation> updateServicePresentationProvider;

  public UpdateService_MembersInjector(Provider<UpdateServicePresentation> updateServicePresentationProvider) {
    this.updateServicePresentationProvider = updateServicePresentationProvider;
  }

  public static MembersInjector<UpdateService> create(Provider<UpdateServicePresentation> updateServicePresentationProvider) {
    return new UpdateService_MembersInjector(updateServicePresentationProvider);
  }

  @Override
  public void injectMembers(UpdateService instance) {
    injectUpdateServicePresentation(instance, updateServicePresentationProvider.get());
  }

  public static void injectUpdateServicePresentation(UpdateService instance, UpdateServicePresentation updateServicePresentation) {
    instance.updateServicePresentation = updateServicePresentation;
  }
}
