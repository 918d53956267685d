/*
 * Room database with one table, for RecentSearch rows at schema version 1, reached through its
 * DAO.
 */
package id.co.obrolia.base

import androidx.room.Database
import androidx.room.RoomDatabase
import recentsearch.RecentSearch
import recentsearch.RecentSearchDao

@Database(entities = [RecentSearch::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun recentSearchDao(): RecentSearchDao

}
