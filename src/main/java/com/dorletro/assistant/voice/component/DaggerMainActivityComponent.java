/*
 * Builds the objects a MainActivity needs and hands them to it. The Builder collects a
 * MainActivityModule and an ApplicationComponent, and build() refuses to continue if either is
 * missing. The private constructor runs initialize once, which chains providers so each receives
 * the ones it depends on. Helper, RetrofitHelper and StringSimilarity come from the
 * ApplicationComponent, while the repository, device action and presentation are cached per
 * component. inject then writes the presentation and a StringSimilarity into the activity.
 */
package com.dorletro.assistant.voice.component;

import com.dorletro.assistant.voice.MainActivity;
import com.dorletro.assistant.voice.MainActivity_MembersInjector;
import com.dorletro.assistant.voice.common.ApiRequest;
import com.dorletro.assistant.voice.common.ApiRequest_Factory;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.common.RetrofitHelper;
import com.dorletro.assistant.voice.common.StringSimilarity;
import com.dorletro.assistant.voice.custom.DeviceAction;
import com.dorletro.assistant.voice.module.MainActivityModule;
import com.dorletro.assistant.voice.module.MainActivityModule_ProvideDeviceActionFactory;
import com.dorletro.assistant.voice.module.MainActivityModule_ProvideMainPresentationFactory;
import com.dorletro.assistant.voice.module.MainActivityModule_ProvideMainRepositoryFactory;
import com.dorletro.assistant.voice.present.MainPresentation;
import com.dorletro.assistant.voice.repository.MainRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<Helper> getHelperProvider;

  private Provider<RetrofitHelper> getRetrofitHelperProvider;

  private Provider<ApiRequest> apiRequestProvider;

  private Provider<MainRepository> provideMainRepositoryProvider;

  private Provider<StringSimilarity> getStringSimilarityProvider;

  private Provider<DeviceAction> provideDeviceActionProvider;

  private Provider<MainPresentation> provideMainPresentationProvider;

  private ApplicationComponent applicationComponent;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each factory call receives fields set above
   * it. For example, creating provideMainRepositoryProvider before apiRequestProvider would pass a
   * null provider into the repository factory.
   */
  private void initialize(final Builder builder) {

    this.getHelperProvider =
        new Provider<Helper>() {
          // Reads builder.applicationComponent once, when this provider is created, so later calls
          // on the builder do not affect it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Helper get() {
            // No caching here: every get() asks the ApplicationComponent again, and a null result
            // throws NullPointerException with this message.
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

    // DoubleCheck.provider keeps the first result, so every later get() on this component returns
    // the same MainRepository.
    this.provideMainRepositoryProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideMainRepositoryFactory.create(
                builder.mainActivityModule, apiRequestProvider, getHelperProvider));

    this.getStringSimilarityProvider =
        new Provider<StringSimilarity>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public StringSimilarity get() {
            return Preconditions.checkNotNull(
                applicationComponent.getStringSimilarity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideDeviceActionProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideDeviceActionFactory.create(
                builder.mainActivityModule, getStringSimilarityProvider));

    // The presentation receives the cached repository and device action providers, so it shares
    // those instances with anything else on this component that uses them.
    this.provideMainPresentationProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideMainPresentationFactory.create(
                builder.mainActivityModule,
                provideMainRepositoryProvider,
                getHelperProvider,
                provideDeviceActionProvider));
    // Kept because injectMainActivity calls getStringSimilarity directly instead of going through
    // getStringSimilarityProvider.
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first call here creates the presentation and, through its factory, the repository and
    // device action. Later injections from the same component reuse that presentation.
    MainActivity_MembersInjector.injectMainPresentation(
        instance, provideMainPresentationProvider.get());
    MainActivity_MembersInjector.injectStringSimilarity(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getStringSimilarity(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once. build() also checks that each value was set at all, so a
   * builder given only an ApplicationComponent fails with the module's qualified name followed by
   * "must be set".
   */
  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(
            MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
