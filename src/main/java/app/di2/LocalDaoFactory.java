/*
 * get() resolves the AppDatabase provider on each call and passes it with the module to the static
 * method, which null-checks the DAO; the class stores only those two references.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.base.AppDatabase;

import javax.inject.Provider;

import recentsearch.RecentSearchDao;

/**
 * Supplies RecentSearchDao from DatabaseModule.provideRecentSearchDao. The DAO is tied to whichever
 * AppDatabase the provider returns.
 */
public final class LocalDaoFactory implements Provider<RecentSearchDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocalDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentSearchDao get() {
    return provideRecentSearchDao(module, databaseProvider.get());
  }

  public static LocalDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LocalDaoFactory(module, databaseProvider);
  }

  public static RecentSearchDao provideRecentSearchDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if DatabaseModule returns null, so a failed DAO lookup stops
    // injection instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentSearchDao(database));
  }
}
