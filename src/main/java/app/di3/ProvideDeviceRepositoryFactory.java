package app.di3;

import ads.ZalleDexProvider;
import zalledex.ZalleDexSource;
import app.dispatch.e0_2;

/**
 * Only a static builder. Pass the ads provider and the dispatcher already resolved.
 */
public final class ProvideDeviceRepositoryFactory {
  public static ZalleDexSource provide(AppModule2 instance,
      ZalleDexProvider repository, e0_2 dispatcher) {
    return dagger.internal.b_2.d(instance.provideDispatchedSource(repository, dispatcher));
  }
}
