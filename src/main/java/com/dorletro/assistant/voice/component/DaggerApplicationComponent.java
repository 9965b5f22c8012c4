/*
 * Application-wide dependency container built from a CommonModule. initialize wraps each module
 * factory in DoubleCheck, so each getter returns one instance per component, created on first
 * request. The RetrofitHelper factory is handed the same cached Helper provider rather than a
 * separate one. inject copies that Helper into MyApplication.
 */
package com.dorletro.assistant.voice.component;

import com.dorletro.assistant.voice.MyApplication;
import com.dorletro.assistant.voice.MyApplication_MembersInjector;
import com.dorletro.assistant.voice.common.BarCodeGenerator;
import com.dorletro.assistant.voice.common.Helper;
import com.dorletro.assistant.voice.common.RetrofitHelper;
import com.dorletro.assistant.voice.common.StringSimilarity;
import com.dorletro.assistant.voice.module.CommonModule;
import com.dorletro.assistant.voice.module.CommonModule_ProvideBarCodeGeneratorFactory;
import com.dorletro.assistant.voice.module.CommonModule_ProvideHelperFactory;
import com.dorletro.assistant.voice.module.CommonModule_ProvideRetrofitHelperFactory;
import com.dorletro.assistant.voice.module.CommonModule_ProvideStringSimilarityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Helper> provideHelperProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<BarCodeGenerator> provideBarCodeGeneratorProvider;

  private Provider<StringSimilarity> provideStringSimilarityProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Helper must be set up first because the RetrofitHelper provider on the next line takes it as
    // an argument; in the other order it would receive null.
    this.provideHelperProvider = DoubleCheck.provider(CommonModule_ProvideHelperFactory.create(builder.commonModule));
    this.provideRetrofitHelperProvider = DoubleCheck.provider(CommonModule_ProvideRetrofitHelperFactory.create(builder.commonModule, provideHelperProvider));
    // BarCodeGenerator and StringSimilarity need only the module, so their position among these
    // lines is free.
    this.provideBarCodeGeneratorProvider = DoubleCheck.provider(CommonModule_ProvideBarCodeGeneratorFactory.create(builder.commonModule));
    this.provideStringSimilarityProvider = DoubleCheck.provider(CommonModule_ProvideStringSimilarityFactory.create(builder.commonModule));
  }

  @Override
  public void inject(MyApplication myApplication) {
    injectMyApplication(myApplication);
  }

  @Override
  public Helper getHelper() {
    // Repeated calls return the same Helper that inject places in MyApplication.
    return provideHelperProvider.get();
  }

  @Override
  public RetrofitHelper getRetrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public BarCodeGenerator getBarCodeGenerator() {
    return provideBarCodeGeneratorProvider.get();
  }

  @Override
  public StringSimilarity getStringSimilarity() {
    return provideStringSimilarityProvider.get();
  }

  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectHelper(instance, provideHelperProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommonModule commonModule;

    private Builder() {
    }

    public Builder commonModule(CommonModule commonModule) {
      // A null module fails here with NullPointerException instead of later in build.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public ApplicationComponent build() {
      // No default module is created, so commonModule(...) must be called before build.
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
