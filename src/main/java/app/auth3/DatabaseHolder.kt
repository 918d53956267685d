/*
 * Singleton that exposes the injected AppDatabase publicly and keeps a RecentSearchDao that only
 * this class can reach.
 */
package app.auth3

import id.co.obrolia.base.AppDatabase
import recentsearch.RecentSearchDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseHolder @Inject constructor(
    val appDatabase: AppDatabase,
    private val recentSearchDao: RecentSearchDao
)
