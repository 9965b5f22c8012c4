/*
 * Supplies DeviceUpdate objects by calling UpdateServiceModule.provideDeviceAction on every get(),
 * with no dependencies and nothing cached here.
 */
package com.dorletro.assistant.voice.module;

import com.dorletro.assistant.voice.custom.DeviceUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateServiceModule_ProvideDeviceActionFactory implements Factory<DeviceUpdate> {
  private final UpdateServiceModule module;

  public UpdateServiceModule_ProvideDeviceActionFactory(UpdateServiceModule module) {
    this.module = module;
  }

  @Override
  public DeviceUpdate get() {
    // A null return from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceUpdate> create(UpdateServiceModule module) {
    return new UpdateServiceModule_ProvideDeviceActionFactory(module);
  }
}
