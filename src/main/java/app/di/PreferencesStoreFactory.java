/*
 * Creates a PaymentConfigStore for injection by handing a provided Context and Gson to
 * LocalServiceModule.providePaymentLocalService. get fetches both values, in that order, on every
 * call and keeps no instance. The static providePreferencesStore performs the same step for
 * callers already holding the arguments.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.payment.config.PaymentConfigStore;

public final class PreferencesStoreFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesStoreFactory(LocalServiceModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentConfigStore get() {
    return providePreferencesStore(module, contextProvider.get(), gsonProvider.get());
  }

  public static PreferencesStoreFactory create(LocalServiceModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferencesStoreFactory(module, contextProvider, gsonProvider);
  }

  public static PaymentConfigStore providePreferencesStore(LocalServiceModule instance,
      Context context, Gson gson) {
    // A null store from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentLocalService(context, gson));
  }
}
