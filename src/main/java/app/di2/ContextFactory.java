/*
 * Exposes ContextModule's Context as a provider; because the module returns its Application, every
 * Context produced here is that application object.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(ContextModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    // Throws NullPointerException if the module was built with a null Application.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
