/*
 * Wraps GsonModule.provideGson as a provider, calling it again on each get() and rejecting a null
 * Gson.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  private final GsonModule module;

  public GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(GsonModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(GsonModule instance) {
    // A null from provideGson surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
