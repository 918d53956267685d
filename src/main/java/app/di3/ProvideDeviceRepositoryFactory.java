/*
 * Static helper that turns a ZalleDexProvider and a dispatcher into a ZalleDexSource through
 * provideDispatchedSource, rejecting a null result with NullPointerException.
 */
package app.di3;

import ads.ZalleDexProvider;
import zalledex.ZalleDexSource;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideDeviceRepositoryFactory {
  public static ZalleDexSource provide(UseCaseModule2 instance,
      ZalleDexProvider repository, CoroutineDispatcher dispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDispatchedSource(repository, dispatcher));
  }
}
