package app.factory;

import javax.inject.Provider;

/**
 * The Holder class delays creating the singleton until getInstance first runs. get() builds a new
 * UiThreadScheduler each time.
 */
public final class ClientFactory implements Provider<UiThreadScheduler> {
  private static final class Holder {
    private static final ClientFactory INSTANCE = new ClientFactory();
  }

  public static ClientFactory getInstance(  ) {
    return ClientFactory.Holder.INSTANCE;
  }

  public static UiThreadScheduler newClient(  ) {
    return new UiThreadScheduler();
  }

  @Override
  public UiThreadScheduler get() {
    return newClient();
  }
}
