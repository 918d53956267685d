/*
 * Returns a PeldavikAccountDataMapper by calling the module's providePeldavikDataMapper, which
 * takes no arguments. The factory stores only the module and calls it again on every get.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PeldavikAccountDataMapper. The method is named providePeldavikDataMapper to match the
 * module method it calls, not the returned type.
 */
public final class DataMapperModule_ProvidePeldavikDataMapperFactory implements Provider<PeldavikAccountDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvidePeldavikDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public PeldavikAccountDataMapper get() {
    return providePeldavikDataMapper(module);
  }

  public static DataMapperModule_ProvidePeldavikDataMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvidePeldavikDataMapperFactory(module);
  }

  public static PeldavikAccountDataMapper providePeldavikDataMapper(DataMapperModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null account mapper never escapes.
    return Preconditions.checkNotNullFromProvides(instance.providePeldavikDataMapper());
  }
}
