/*
 * Supplies ReportApiPersistence by drawing a ReportApi and a ReportApiV2 from separate providers.
 * Both are passed to PersistenceModule, with a null check on what comes back.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ReportApi;
import com.peldavik.chat.app.infrastructures.api.ReportApiV2;
import com.peldavik.chat.app.infrastructures.persistences.api.ReportApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideReportApiPersistenceFactory implements Provider<ReportApiPersistence> {
  private final PersistenceModule module;

  private final Provider<ReportApi> reportApiProvider;

  /**
   * Resolved only in get, together with reportApiProvider.
   */
  private final Provider<ReportApiV2> reportApiV2Provider;

  public PersistenceModule_ProvideReportApiPersistenceFactory(PersistenceModule module,
      Provider<ReportApi> reportApiProvider, Provider<ReportApiV2> reportApiV2Provider) {
    this.module = module;
    this.reportApiProvider = reportApiProvider;
    this.reportApiV2Provider = reportApiV2Provider;
  }

  @Override
  public ReportApiPersistence get() {
    // Providers are called ReportApi first, then ReportApiV2, each time get runs; no value is
    // cached between calls.
    return provideReportApiPersistence(module, reportApiProvider.get(), reportApiV2Provider.get());
  }

  public static PersistenceModule_ProvideReportApiPersistenceFactory create(PersistenceModule module,
      Provider<ReportApi> reportApiProvider, Provider<ReportApiV2> reportApiV2Provider) {
    return new PersistenceModule_ProvideReportApiPersistenceFactory(module, reportApiProvider, reportApiV2Provider);
  }

  /**
   * Static so callers already holding both services can use the module without this factory.
   */
  public static ReportApiPersistence provideReportApiPersistence(PersistenceModule instance,
      ReportApi reportApi, ReportApiV2 reportApiV2) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportApiPersistence(reportApi, reportApiV2));
  }
}
