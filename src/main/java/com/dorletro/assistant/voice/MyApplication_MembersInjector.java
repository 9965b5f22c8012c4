/*
 * Sets MyApplication's helper field from a Provider, fetching a value each time injectMembers
 * runs.
 */
package com.dorletro.assistant.voice;

import com.dorletro.assistant.voice.common.Helper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<Helper> helperProvider;

  public MyApplication_MembersInjector(Provider<Helper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<Helper> helperProvider) {
    return new MyApplication_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectHelper(instance, helperProvider.get());
  }

  /**
   * DaggerApplicationComponent calls this setter directly with its cached Helper instead of
   * building this injector.
   */
  public static void injectHelper(MyApplication instance, Helper helper) {
    instance.helper = helper;
  }
}
