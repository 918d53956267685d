/*
 * Supplies ContextHolder objects, each wrapping an Android Context taken from the wrapped
 * provider.
 */
package app.auth3;

import android.content.Context;

import javax.inject.Provider;

public final class ContextStoreProvider implements Provider {
  private final Provider<Context> contextProvider;

  public ContextStoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreProvider create(Provider<Context> contextProvider) {
    return new ContextStoreProvider(contextProvider);
  }

  public static ContextHolder newInstance(Context context) {
    return new ContextHolder(context);
  }

  @Override
  public ContextHolder get() {
    // Each get creates a new ContextHolder around whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }
}
