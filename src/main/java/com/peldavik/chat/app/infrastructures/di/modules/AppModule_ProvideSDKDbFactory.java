/*
 * Supplies SQLiteDatabase objects: each get() takes a Context from contextProvider and passes it
 * with the stored AppModule to provideSDKDb.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSDKDbFactory implements Provider<SQLiteDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSDKDbFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteDatabase get() {
    // Nothing is cached here, so every call reaches the module again with a fresh Context lookup;
    // reuse of the database depends on the module.
    return provideSDKDb(module, contextProvider.get());
  }

  public static AppModule_ProvideSDKDbFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSDKDbFactory(module, contextProvider);
  }

  public static SQLiteDatabase provideSDKDb(AppModule instance, Context context) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSDKDb(context));
  }
}
