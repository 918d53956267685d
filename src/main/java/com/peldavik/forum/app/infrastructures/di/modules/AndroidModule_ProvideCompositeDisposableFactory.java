/*
 * Adapts AndroidModule.provideCompositeDisposable to a javax.inject Provider. get() calls the
 * module method every time and keeps no copy, so whether callers share one container depends on
 * the module. A null result makes checkNotNullFromProvides throw instead of injecting null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AndroidModule_ProvideCompositeDisposableFactory implements Provider<CompositeDisposable> {
  private final AndroidModule module;

  public AndroidModule_ProvideCompositeDisposableFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideCompositeDisposableFactory create(AndroidModule module) {
    return new AndroidModule_ProvideCompositeDisposableFactory(module);
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
  }

  public static CompositeDisposable provideCompositeDisposable(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
  }
}
