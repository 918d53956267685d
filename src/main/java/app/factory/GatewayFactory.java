package app.factory;

import javax.inject.Provider;

/**
 * Stateless provider held as a lazily created singleton. Each get() still returns a new
 * MainThreadScheduler.
 */
public final class GatewayFactory implements Provider<MainThreadScheduler> {
  private static final class Holder {
    private static final GatewayFactory INSTANCE = new GatewayFactory();
  }

  public static GatewayFactory getInstance(  ) {
    return GatewayFactory.Holder.INSTANCE;
  }

  public static MainThreadScheduler newGateway(  ) {
    return new MainThreadScheduler();
  }

  @Override
  public MainThreadScheduler get() {
    return newGateway();
  }
}
