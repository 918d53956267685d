/*
 * Supplies an RxJava CompositeDisposable by asking AndroidModule for one and refusing a null
 * answer.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AndroidModule_ProvideCompositeDisposableFactory implements Provider<CompositeDisposable> {
  private final AndroidModule module;

  public AndroidModule_ProvideCompositeDisposableFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached in this class, so each get call asks the module again.
    return provideCompositeDisposable(module);
  }

  public static AndroidModule_ProvideCompositeDisposableFactory create(AndroidModule module) {
    return new AndroidModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AndroidModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
