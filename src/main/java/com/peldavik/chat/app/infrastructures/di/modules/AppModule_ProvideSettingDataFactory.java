/*
 * Supplies SettingData objects by calling provideSettingData on the AppModule held since
 * construction, once per get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.misc.SettingData;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingDataFactory implements Provider<SettingData> {
  private final AppModule module;

  public AppModule_ProvideSettingDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SettingData get() {
    return provideSettingData(module);
  }

  public static AppModule_ProvideSettingDataFactory create(AppModule module) {
    return new AppModule_ProvideSettingDataFactory(module);
  }

  public static SettingData provideSettingData(AppModule instance) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingData());
  }
}
