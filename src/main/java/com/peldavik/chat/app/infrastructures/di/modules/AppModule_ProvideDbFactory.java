/*
 * Supplies AppDatabase objects: get() fetches a Context from contextProvider and passes it with
 * the stored AppModule to provideDb, which calls the module's method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Provider<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is requested on every call, before the module runs; this factory keeps no
    // database between calls.
    return provideDb(module, contextProvider.get());
  }

  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDbFactory(module, contextProvider);
  }

  public static AppDatabase provideDb(AppModule instance, Context context) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDb(context));
  }
}
