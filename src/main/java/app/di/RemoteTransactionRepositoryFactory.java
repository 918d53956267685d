/*
 * Provides a RedeemVoucherRepository for injection, built by
 * RepositoryModule2.provideRedeemVoucherRepository from a JSON response parser and a
 * RedeemVoucherDataSource. get queries both providers on each call, parser first, and returns the
 * module's object after a null check. The factory holds no instance, so sharing depends on how the
 * providers are scoped.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.session.RedeemVoucherRepository;
import remote.json.JsonResponseParser;
import vm.RedeemVoucherDataSource;

public final class RemoteTransactionRepositoryFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<RedeemVoucherDataSource> remoteProvider;

  public RemoteTransactionRepositoryFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<RedeemVoucherDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public RedeemVoucherRepository get() {
    return provideRemoteTransactionRepository(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }

  public static RemoteTransactionRepositoryFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<RedeemVoucherDataSource> remoteProvider) {
    return new RemoteTransactionRepositoryFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static RedeemVoucherRepository provideRemoteTransactionRepository(
      RepositoryModule2 instance, JsonResponseParser responseMessageHelper,
      RedeemVoucherDataSource remote) {
    // Throws NullPointerException if the module returns null, so injection fails at this point
    // instead of handing out null.
    return Preconditions.checkNotNullFromProvides(instance.provideRedeemVoucherRepository(responseMessageHelper, remote));
  }
}
