/*
 * Wraps AndroidModule.provideSHA1Hasher as a Provider<Sha1Hasher> with no caching, so each get
 * calls the module method again. A null result is rejected with NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSHA1HasherFactory implements Provider<Sha1Hasher> {
  private final AndroidModule module;

  public AndroidModule_ProvideSHA1HasherFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Sha1Hasher get() {
    return Preconditions.checkNotNullFromProvides(module.provideSHA1Hasher());
  }

  public static AndroidModule_ProvideSHA1HasherFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSHA1HasherFactory(module);
  }

  /**
   * Static path that gives the same null-checked result without creating a factory instance.
   */
  public static Sha1Hasher provideSHA1Hasher(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSHA1Hasher());
  }
}
