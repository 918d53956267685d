/*
 * Adapts LocalServiceModule's BoosterDataSource method to the javax.inject Provider contract, so
 * the Context is resolved on each get() instead of at construction.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.booster.BoosterDataSource;
import dagger.internal.Preconditions;

/**
 * Supplies the BoosterDataSource that LocalServiceModule builds from a Context through
 * provideBoosterLocalService.
 */
public final class DeviceStorageFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public DeviceStorageFactory(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeviceStorageFactory create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new DeviceStorageFactory(module, contextProvider);
  }

  /**
   * Static so that a caller holding the module and a Context can build the value without a factory
   * instance. checkNotNullFromProvides throws NullPointerException if the module returns null, so
   * callers never receive null from it.
   */
  public static BoosterDataSource provideDeviceStorage(LocalServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterLocalService(context));
  }

  @Override
  public BoosterDataSource get() {
    return provideDeviceStorage(module, contextProvider.get());
  }
}
