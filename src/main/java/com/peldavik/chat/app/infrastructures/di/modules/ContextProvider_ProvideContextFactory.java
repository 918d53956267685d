/*
 * Supplies Context objects through ContextProvider's static provideContext; because the factory
 * holds no state, create() returns one shared instance.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider_ProvideContextFactory implements Provider<Context> {
  /**
   * The holder class is initialised on the first create() call, and the JVM runs that
   * initialisation once even when threads race.
   */
  private static final class InstanceHolder {
    private static final ContextProvider_ProvideContextFactory INSTANCE = new ContextProvider_ProvideContextFactory();
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static ContextProvider_ProvideContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Context provideContext() {
    // A null from ContextProvider throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContextProvider.provideContext());
  }
}
