/*
 * Creates a RedeemVoucherV2RemoteService from a Retrofit instance through RemoteServiceModule2's
 * provideRedeemVoucherV2Service. Retrofit is fetched from its provider only inside get().
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.redeem_voucher.v2.RedeemVoucherV2RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedeemVoucherV2RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public RedeemVoucherV2RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RedeemVoucherV2RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new RedeemVoucherV2RemoteServiceFactory(module, retrofitProvider);
  }

  public static RedeemVoucherV2RemoteService provideRedeemVoucherV2RemoteService(
      RemoteServiceModule2 module, Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideRedeemVoucherV2Service(retrofit));
  }

  @Override
  public RedeemVoucherV2RemoteService get() {
    // Each call fetches Retrofit and asks the module for the service again.
    return provideRedeemVoucherV2RemoteService(module, retrofitProvider.get());
  }
}
