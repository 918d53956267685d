/*
 * Supplies DatabaseHolder objects, each built from an AppDatabase and a RecentSearchDao taken from
 * two separate providers.
 */
package app.auth3;

import id.co.obrolia.base.AppDatabase;

import javax.inject.Provider;

import recentsearch.RecentSearchDao;

public final class RecentSearchRepositoryProvider implements Provider {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<RecentSearchDao> recentSearchDaoProvider;

  public RecentSearchRepositoryProvider(Provider<AppDatabase> appDatabaseProvider,
      Provider<RecentSearchDao> recentSearchDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.recentSearchDaoProvider = recentSearchDaoProvider;
  }

  public static RecentSearchRepositoryProvider create(Provider<AppDatabase> appDatabaseProvider,
      Provider<RecentSearchDao> recentSearchDaoProvider) {
    return new RecentSearchRepositoryProvider(appDatabaseProvider, recentSearchDaoProvider);
  }

  public static DatabaseHolder newInstance(AppDatabase appDatabase,
      RecentSearchDao recentSearchDao) {
    // The database and DAO are passed unchanged, in that order, to the DatabaseHolder constructor.
    return new DatabaseHolder(appDatabase, recentSearchDao);
  }

  @Override
  public DatabaseHolder get() {
    // Both providers are queried on every get, database first and then the DAO, and a new
    // DatabaseHolder is built from the pair. Whether the DAO belongs to that same database depends
    // on what the two providers return.
    return newInstance(appDatabaseProvider.get(), recentSearchDaoProvider.get());
  }
}
