/*
 * Supplies a ReportRoomDataMapper from the module's no-argument provideReportRoomDataMapper,
 * calling it again on each get.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.ReportRoomDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideReportRoomDataMapperFactory implements Provider<ReportRoomDataMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideReportRoomDataMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public ReportRoomDataMapper get() {
    return provideReportRoomDataMapper(module);
  }

  public static DataMapperModule_ProvideReportRoomDataMapperFactory create(
      DataMapperModule module) {
    return new DataMapperModule_ProvideReportRoomDataMapperFactory(module);
  }

  public static ReportRoomDataMapper provideReportRoomDataMapper(DataMapperModule instance) {
    // A null from the module becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRoomDataMapper());
  }
}
