/*
 * Provides a ReceiptService for injection by passing a provided Context to
 * RetrofitServiceModule.provideTransactionTracker. get resolves the Context on every call and
 * caches nothing.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import receipt.ReceiptService;

public final class ReceiptServiceFactory implements Provider {
  private final RetrofitServiceModule module;

  private final Provider<Context> contextProvider;

  public ReceiptServiceFactory(RetrofitServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReceiptService get() {
    return provideReceiptService(module, contextProvider.get());
  }

  public static ReceiptServiceFactory create(RetrofitServiceModule module,
      Provider<Context> contextProvider) {
    return new ReceiptServiceFactory(module, contextProvider);
  }

  public static ReceiptService provideReceiptService(RetrofitServiceModule instance,
      Context context) {
    // A null result from the module becomes a NullPointerException instead of a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionTracker(context));
  }
}
