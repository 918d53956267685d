/*
 * Adapts DatabaseModule.provideAppDatabase to a Provider of AppDatabase; get() asks the Context
 * provider each time and calls the module anew, with no caching in this class.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import id.co.obrolia.base.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Provider<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    // A null return from the module fails here with NullPointerException instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
