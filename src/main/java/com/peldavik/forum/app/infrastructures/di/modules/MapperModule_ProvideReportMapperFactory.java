/*
 * Builds a ReportMapper through MapperModule.provideReportMapper, which takes no inputs, so the
 * factory keeps just the module reference.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.mapper.ReportMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideReportMapperFactory implements Provider {
  private final MapperModule module;

  public MapperModule_ProvideReportMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ReportMapper get() {
    // No caching: each call invokes the module again.
    return provideReportMapper(module);
  }

  public static MapperModule_ProvideReportMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideReportMapperFactory(module);
  }

  public static ReportMapper provideReportMapper(MapperModule instance) {
    // NullPointerException results from a null module return.
    return Preconditions.checkNotNullFromProvides(instance.provideReportMapper());
  }
}
