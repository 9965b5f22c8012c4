/*
 * Dependency container for GpsForegroundService. It draws Helper and RetrofitHelper from an
 * existing ApplicationComponent and adds a GPS repository and presentation from a
 * GpsForegroundServiceModule. Helper and RetrofitHelper go into ApiRequest, ApiRequest and Helper
 * into GpsRepository, and the repository into GpsServicePresentation, which inject places on the
 * service. build requires both builder inputs, and each component keeps a single repository and
 * presentation.
 */
package com.dorletro.assistant.voice.component;

import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.ApiRequest_Factory;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.common.RetrofitHelper;
import com.dorletro.assistant.voice.module.GpsForegroundServiceModule;
import com.dorletro.assistant.voice.module.GpsForegroundServiceModule_ProvideGpsRepositoryFactory;
import com.dorletro.assistant.voice.module.GpsForegroundServiceModule_ProvideGpsServicePresentationFactory;
import com.dorletro.assistant.voice.present.GpsServicePresentation;
import com.dorletro.assistant.voice.repository.GpsRepository;
import com.dorletro.assistant.voice.service.GpsForegroundService;
import com.dorletro.assistant.voice.service.GpsForegroundService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGpsServiceComponent implements GpsServiceComponent {
  /**
   * These two fields hold adapters that ask the parent component on every get(); any caching is
   * the parent's.
   */
  private Provider<Helper> getHelperProvider;

  private Provider<RetrofitHelper> getRetrofitHelperProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new ApiRequest.
   */
  private Provider<ApiRequest> apiRequestProvider;

  private Provider<GpsRepository> provideGpsRepositoryProvider;

  private Provider<GpsServicePresentation> provideGpsServicePresentationProvider;

  private DaggerGpsServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: each line reads provider fields set on earlier lines, so moving a line up
    // would capture null.
    this.getHelperProvider = new com_dorletro_assistant_voice_component_ApplicationComponent_getHelper(builder.applicationComponent);
    this.getRetrofitHelperProvider = new com_dorletro_assistant_voice_component_ApplicationComponent_getRetrofitHelper(builder.applicationComponent);
    this.apiRequestProvider = ApiRequest_Factory.create(getHelperProvider, getRetrofitHelperProvider);
    // DoubleCheck keeps one GpsRepository per component instance, built on the first get.
    this.provideGpsRepositoryProvider = DoubleCheck.provider(GpsForegroundServiceModule_ProvideGpsRepositoryFactory.create(builder.gpsForegroundServiceModule, apiRequestProvider, getHelperProvider));
    this.provideGpsServicePresentationProvider = DoubleCheck.provider(GpsForegroundServiceModule_ProvideGpsServicePresentationFactory.create(builder.gpsForegroundServiceModule, provideGpsRepositoryProvider));
  }

  @Override
  public void inject(GpsForegroundService gpsForegroundService) {
    injectGpsForegroundService(gpsForegroundService);
  }

  private GpsForegroundService injectGpsForegroundService(GpsForegroundService instance) {
    // Calling inject on a second service through the same component hands it the same presentation
    // object.
    GpsForegroundService_MembersInjector.injectGpsServicePresentation(instance, provideGpsServicePresentationProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Both fields stay null until their setters run, and build rejects either one if it is
     * missing.
     */
    private GpsForegroundServiceModule gpsForegroundServiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder gpsForegroundServiceModule(GpsForegroundServiceModule gpsForegroundServiceModule) {
      this.gpsForegroundServiceModule = Preconditions.checkNotNull(gpsForegroundServiceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public GpsServiceComponent build() {
      // The module is checked before the parent component, so with neither set the message names
      // GpsForegroundServiceModule.
      if (gpsForegroundServiceModule == null) {
        throw new IllegalStateException(GpsForegroundServiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGpsServiceComponent(this);
    }
  }

  /**
   * Bridges ApplicationComponent.getHelper into a Provider so the factories here can take it.
   */
  private static class com_dorletro_assistant_voice_component_ApplicationComponent_getHelper implements Provider<Helper> {
    private final ApplicationComponent applicationComponent;

    com_dorletro_assistant_voice_component_ApplicationComponent_getHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Helper get() {
      // A null Helper from the parent throws NullPointerException here, at first use rather than
      // in build.
      return Preconditions.checkNotNull(applicationComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_dorletro_assistant_voice_component_ApplicationComponent_getRetrofitHelper implements Provider<RetrofitHelper> {
    private final ApplicationComponent applicationComponent;

    com_dorletro_assistant_voice_component_ApplicationComponent_getRetrofitHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RetrofitHelper get() {
      // Same null check for RetrofitHelper; the parent is called again on every get().
      return Preconditions.checkNotNull(applicationComponent.getRetrofitHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
