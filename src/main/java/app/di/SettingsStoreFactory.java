/*
 * Supplies a PaymentConfigMapper for injection from
 * LocalServiceModule.providePaymentConfigLocalService. That method takes no dependencies, so get
 * only calls the module and null-checks its result.
 */
package app.di;

import app.payment.config.PaymentConfigMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Provider {
  private final LocalServiceModule module;

  public SettingsStoreFactory(LocalServiceModule module) {
    this.module = module;
  }

  @Override
  public PaymentConfigMapper get() {
    return provideSettingsStore(module);
  }

  public static SettingsStoreFactory create(LocalServiceModule module) {
    return new SettingsStoreFactory(module);
  }

  public static PaymentConfigMapper provideSettingsStore(LocalServiceModule instance) {
    // Each call reaches the module again, and nothing here reuses an earlier mapper.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentConfigLocalService());
  }
}
