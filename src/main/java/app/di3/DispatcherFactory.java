/*
 * Supplies the CoroutineDispatcher returned by AppDispatchers.INSTANCE.provideIoDispatcher,
 * null-checked, through one shared factory object.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class DispatcherFactory implements Provider<CoroutineDispatcher> {
  public static DispatcherFactory create() {
    // The JVM builds the holder's instance once, on the first call, so every call returns the same
    // factory.
    return DispatcherHolder.INSTANCE;
  }

  public static CoroutineDispatcher provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppDispatchers.INSTANCE.provideIoDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provide();
  }

  private static final class DispatcherHolder {
    private static final DispatcherFactory INSTANCE = new DispatcherFactory();
  }
}
