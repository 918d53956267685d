/*
 * Supplies an SDKDbDao by passing an Android SQLiteDatabase from its provider to
 * PersistenceModule.provideSDKDao, rejecting a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.database.sqlite.SQLiteDatabase;

import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSDKDaoFactory implements Provider<SDKDbDao> {
  private final PersistenceModule module;

  private final Provider<SQLiteDatabase> dbProvider;

  public PersistenceModule_ProvideSDKDaoFactory(PersistenceModule module,
      Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SDKDbDao get() {
    // The SQLiteDatabase is fetched on every call, so each DAO produced gets whatever database
    // handle the provider returns at that moment.
    return provideSDKDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideSDKDaoFactory create(PersistenceModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new PersistenceModule_ProvideSDKDaoFactory(module, dbProvider);
  }

  public static SDKDbDao provideSDKDao(PersistenceModule instance, SQLiteDatabase db) {
    // The static form lets a caller that already holds a database skip the providers but keep the
    // null check.
    return Preconditions.checkNotNull(instance.provideSDKDao(db));
  }
}
