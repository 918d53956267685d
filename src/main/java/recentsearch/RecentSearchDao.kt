/*
 * Room data access for recent_search_table: it batch-inserts rows, reads up to ten rows, deletes
 * one given row, and runs a clearing query.
 */
package recentsearch

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentSearchDao {
    /**
     * With REPLACE, an inserted row whose key conflicts with an existing one overwrites it, so
     * inserting the same search again does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearches(recentSearchList: Array<RecentSearch>)

    /**
     * LIMIT has no ORDER BY, so which ten rows come back is left to SQLite.
     */
    @Query("SELECT * FROM recent_search_table LIMIT 10")
    suspend fun getRecentSearches(): List<RecentSearch>

    @Delete
    suspend fun deleteRecentSearch(recentSearch: RecentSearch)

    // Deletes only the first row the table returns
    @Query("DELETE FROM recent_search_table WHERE search_key IN (SELECT * FROM recent_search_table LIMIT 1)")
    suspend fun clearRecentSearches()
}
