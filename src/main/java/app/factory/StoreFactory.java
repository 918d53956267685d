package app.factory;

import javax.inject.Provider;

/**
 * Singleton provider whose get() returns a new IoScheduler on every call.
 */
public final class StoreFactory implements Provider<IoScheduler> {
  private static final class Holder {
    private static final StoreFactory INSTANCE = new StoreFactory();
  }

  public static StoreFactory getInstance(  ) {
    return StoreFactory.Holder.INSTANCE;
  }

  public static IoScheduler newStore(  ) {
    return new IoScheduler();
  }

  @Override
  public IoScheduler get() {
    return newStore();
  }
}
