/*
 * Supplies a BadgeDataMapper by fetching a Gson and a Context from their providers and handing
 * both to the module's provideBadgeDataMapper. The factory caches nothing, so every get call asks
 * both providers again and runs the module method again.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideBadgeDataMapperFactory implements Provider<BadgeDataMapper> {
  private final DataMapperModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public DataMapperModule_ProvideBadgeDataMapperFactory(DataMapperModule module,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgeDataMapper get() {
    // Java evaluates arguments left to right, so gsonProvider is asked before contextProvider, and
    // both are asked before the module method runs.
    return provideBadgeDataMapper(module, gsonProvider.get(), contextProvider.get());
  }

  public static DataMapperModule_ProvideBadgeDataMapperFactory create(DataMapperModule module,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new DataMapperModule_ProvideBadgeDataMapperFactory(module, gsonProvider, contextProvider);
  }

  public static BadgeDataMapper provideBadgeDataMapper(DataMapperModule instance, Gson gson,
      Context context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null mapper never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeDataMapper(gson, context));
  }
}
