/*
 * Injects activities that draw only on the ApplicationComponent. Only BarcodeActivity receives a
 * value, a bar code generator. The GuideActivity, WeatherActivity, PenaltyActivity and
 * VideoActivity inject methods leave the activity unchanged. The Builder needs only an
 * ApplicationComponent, and the module setter accepts a module but keeps nothing.
 */
package com.dorletro.assistant.voice.component;

import com.dorletro.assistant.voice.BarcodeActivity;
import com.dorletro.assistant.voice.BarcodeActivity_MembersInjector;
import com.dorletro.assistant.voice.GuideActivity;
import com.dorletro.assistant.voice.PenaltyActivity;
import com.dorletro.assistant.voice.VideoActivity;
import com.dorletro.assistant.voice.WeatherActivity;
import com.dorletro.assistant.voice.module.VideoActivityModule;

import dagger.internal.Preconditions;

public final class DaggerVideoActivityComponent implements VideoActivityComponent {
  private ApplicationComponent applicationComponent;

  private DaggerVideoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The ApplicationComponent is the only state. No providers are built, so every value is
    // fetched from it when an injection happens.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Nothing to inject, so the call has no effect on the activity.
   */
  @Override
  public void inject(GuideActivity activity) {}

  @Override
  public void inject(WeatherActivity activity) {}

  @Override
  public void inject(BarcodeActivity activity) {
    injectBarcodeActivity(activity);
  }

  @Override
  public void inject(PenaltyActivity activity) {}

  @Override
  public void inject(VideoActivity activity) {}

  /**
   * The generator is fetched fresh from the ApplicationComponent on each injection, and a null
   * result throws NullPointerException.
   */
  private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
    BarcodeActivity_MembersInjector.injectBarCodeGenerator(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getBarCodeGenerator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the ApplicationComponent is required, and leaving it unset throws
     * IllegalStateException.
     */
    public VideoActivityComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoActivityComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder videoActivityModule(VideoActivityModule videoActivityModule) {
      // A null module still throws, but a valid one is discarded and never reaches the component.
      Preconditions.checkNotNull(videoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
