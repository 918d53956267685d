/*
 * Supplies a Context from the static ContextProvider.provideContext, so this factory needs no
 * module instance and keeps no state.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider_ProvideContextFactory implements Provider<Context> {
  @Override
  public Context get() {
    return provideContext();
  }

  public static ContextProvider_ProvideContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(ContextProvider.provideContext());
  }

  /**
   * The holder class delays building the single shared factory until create is first called, and
   * JVM class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final ContextProvider_ProvideContextFactory INSTANCE = new ContextProvider_ProvideContextFactory();
  }
}
