/*
 * Builds a new ApiRequest on every get(), passing it the Helper and RetrofitHelper currently
 * supplied by the two providers given at creation.
 */
package com.dorletro.assistant.voice.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequest_Factory implements Factory<ApiRequest> {
  private final Provider<Helper> helperProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ApiRequest_Factory(Provider<Helper> helperProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.helperProvider = helperProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ApiRequest get() {
    // Java evaluates arguments left to right, so the Helper is fetched before the RetrofitHelper.
    return new ApiRequest(helperProvider.get(), retrofitHelperProvider.get());
  }

  public static Factory<ApiRequest> create(Provider<Helper> helperProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ApiRequest_Factory(helperProvider, retrofitHelperProvider);
  }
}
