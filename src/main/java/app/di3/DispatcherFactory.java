package app.di3;

import app.dispatch.e0_2;
import javax.inject.Provider;

public final class DispatcherFactory implements Provider<e0_2> {
  public static DispatcherFactory create() {
    return DispatcherHolder.INSTANCE;
  }

  public static e0_2 provide() {
    return dagger.internal.b_2.d(DispatcherProvider.INSTANCE.provideIoDispatcher());
  }

  @Override
  public e0_2 get() {
    return provide();
  }

  /**
   * The shared factory is created on the first create() call. JVM class initialisation makes this
   * lazy and thread-safe.
   */
  private static final class DispatcherHolder {
    private static final DispatcherFactory INSTANCE = new DispatcherFactory();
  }
}
