/*
 * Supplies a ReportMapper by calling MapperModule.provideReportMapper, which takes no inputs, and
 * rejects null with a NullPointerException.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.data.mapper.ReportMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideReportMapperFactory implements Provider<ReportMapper> {
  private final MapperModule module;

  public MapperModule_ProvideReportMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ReportMapper get() {
    // No instance is kept here; each get calls the module again, so the module decides whether
    // mappers are shared.
    return provideReportMapper(module);
  }

  public static MapperModule_ProvideReportMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideReportMapperFactory(module);
  }

  public static ReportMapper provideReportMapper(MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportMapper());
  }
}
