/*
 * Builds the objects an UpdateService needs and passes them to it. The Builder requires an
 * UpdateServiceModule and an ApplicationComponent. initialize then chains providers in this order:
 * Helper and RetrofitHelper from the ApplicationComponent, then ApiRequest from those two, then a
 * cached DeviceUpdate, then a cached repository built from ApiRequest, Helper and DeviceUpdate,
 * and finally a cached presentation built from the repository. inject sets only the presentation,
 * so the component keeps no direct ApplicationComponent field.
 */
package com.dorletro.assistant.voice.component;

import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.ApiRequest_Factory;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.common.RetrofitHelper;
import com.dorletro.assistant.voice.custom.DeviceUpdate;
import com.dorletro.assistant.voice.module.UpdateServiceModule;
import com.dorletro.assistant.voice.module.UpdateServiceModule_ProvideDeviceActionFactory;
import com.dorletro.assistant.voice.module.UpdateServiceModule_ProvideUpdateRepositoryFactory;
import com.dorletro.assistant.voice.module.UpdateServiceModule_ProvideUpdateServicePresentationFactory;
import com.dorletro.assistant.voice.present.UpdateServicePresentation;
import com.dorletro.assistant.voice.repository.UpdateRepository;
import com.dorletro.assistant.voice.service.UpdateService;
import com.dorletro.assistant.voice.service.UpdateService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdateServiceComponent implements UpdateServiceComponent {
  private Provider<Helper> getHelperProvider;

  private Provider<RetrofitHelper> getRetrofitHelperProvider;

  private Provider<ApiRequest> apiRequestProvider;

  /**
   * Holds DeviceUpdate instances despite the field's name, and feeds them into the repository
   * factory.
   */
  private Provider<DeviceUpdate> provideDeviceActionProvider;

  private Provider<UpdateRepository> provideUpdateRepositoryProvider;

  private Provider<UpdateServicePresentation> provideUpdateServicePresentationProvider;

  private DaggerUpdateServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory call receives it, or that
   * call would get a null provider.
   */
  private void initialize(final Builder builder) {

    this.getHelperProvider =
        new Provider<Helper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Helper get() {
            // Delegates to the ApplicationComponent on every get(), with no caching, and throws
            // NullPointerException if it returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRetrofitHelperProvider =
        new Provider<RetrofitHelper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RetrofitHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofitHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiRequestProvider =
        ApiRequest_Factory.create(getHelperProvider, getRetrofitHelperProvider);

    // The DeviceUpdate factory needs only the module. DoubleCheck keeps its first result, so the
    // repository always sees one instance per component.
    this.provideDeviceActionProvider =
        DoubleCheck.provider(
            UpdateServiceModule_ProvideDeviceActionFactory.create(builder.updateServiceModule));

    // Cached per component, so repeated injections into UpdateService instances built from this
    // component share one repository.
    this.provideUpdateRepositoryProvider =
        DoubleCheck.provider(
            UpdateServiceModule_ProvideUpdateRepositoryFactory.create(
                builder.updateServiceModule,
                apiRequestProvider,
                getHelperProvider,
                provideDeviceActionProvider));

    // Depends only on the repository. Its first get() therefore creates the repository and
    // DeviceUpdate too, if they do not exist yet.
    this.provideUpdateServicePresentationProvider =
        DoubleCheck.provider(
            UpdateServiceModule_ProvideUpdateServicePresentationFactory.create(
                builder.updateServiceModule, provideUpdateRepositoryProvider));
  }

  @Override
  public void inject(UpdateService service) {
    injectUpdateService(service);
  }

  private UpdateService injectUpdateService(UpdateService instance) {
    // The service's only injected member is this cached presentation.
    UpdateService_MembersInjector.injectUpdateServicePresentation(
        instance, provideUpdateServicePresentationProvider.get());
    return instance;
  }

  public static final class Builder {
    private UpdateServiceModule updateServiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a component never exists without its module and
     * ApplicationComponent. The exception names the first missing type.
     */
    public UpdateServiceComponent build() {
      if (updateServiceModule == null) {
        throw new IllegalStateException(
            UpdateServiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateServiceComponent(this);
    }

    public Builder updateServiceModule(UpdateServiceModule updateServiceModule) {
      this.updateServiceModule = Preconditions.checkNotNull(updateServiceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
