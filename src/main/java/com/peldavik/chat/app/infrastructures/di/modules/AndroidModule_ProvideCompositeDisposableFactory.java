/*
 * Adapts AndroidModule.provideCompositeDisposable to the javax.inject Provider interface. It
 * offers both an instance bound to one module and a static call that takes the module as an
 * argument.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

/**
 * Supplies CompositeDisposable from AndroidModule with no caching. Each get returns whatever
 * provideCompositeDisposable returns at that moment.
 */
public final class AndroidModule_ProvideCompositeDisposableFactory implements Provider<CompositeDisposable> {
  private final AndroidModule module;

  public AndroidModule_ProvideCompositeDisposableFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
  }

  public static AndroidModule_ProvideCompositeDisposableFactory create(AndroidModule module) {
    return new AndroidModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Static form for callers that already hold the module and need no Provider object; it applies
   * the same null check.
   */
  public static CompositeDisposable provideCompositeDisposable(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
