package recentsearch

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One past search keyword, as stored in recent_search_table. */
@Entity(tableName = "recent_search_table")
data class RecentSearch(
    @PrimaryKey
    @ColumnInfo(name = "search_key")
    val searchKey: String
)
