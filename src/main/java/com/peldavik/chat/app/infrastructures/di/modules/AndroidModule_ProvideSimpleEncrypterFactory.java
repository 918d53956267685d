/*
 * Wraps AndroidModule.provideSimpleEncrypter as a Provider that calls the module on every get and
 * rejects null with NullPointerException. Single-instance behaviour only appears when a caller
 * wraps it, as DaggerAndroidComponent does with DoubleCheck.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.encrypters.SimpleEncrypter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSimpleEncrypterFactory implements Provider<SimpleEncrypter> {
  private final AndroidModule module;

  public AndroidModule_ProvideSimpleEncrypterFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SimpleEncrypter get() {
    return Preconditions.checkNotNullFromProvides(module.provideSimpleEncrypter());
  }

  /**
   * DaggerAndroidComponent calls create once, in initialize, and holds the result only through its
   * DoubleCheck wrapper.
   */
  public static AndroidModule_ProvideSimpleEncrypterFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSimpleEncrypterFactory(module);
  }

  public static SimpleEncrypter provideSimpleEncrypter(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleEncrypter());
  }
}
