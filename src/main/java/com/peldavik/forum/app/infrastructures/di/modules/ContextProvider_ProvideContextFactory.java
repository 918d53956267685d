/*
 * Serves the Context from the static ContextProvider.provideContext, so it needs no module object.
 * create() returns one shared factory, built the first time the holder class is loaded. get()
 * delegates to the null-checked static method.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider_ProvideContextFactory implements Provider<Context> {
  private static final class InstanceHolder {
    private static final ContextProvider_ProvideContextFactory INSTANCE = new ContextProvider_ProvideContextFactory();
  }

  public static ContextProvider_ProvideContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(ContextProvider.provideContext());
  }

  @Override
  public Context get() {
    return provideContext();
  }
}
