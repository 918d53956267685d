// Stand-in for Anko SQLite (org.jetbrains.anko:anko-sqlite), which no registry serves. Only the
// members the app calls.
package org.jetbrains.anko.db

import android.database.sqlite.SQLiteDatabase

/** Creates an index on the table's columns, as Anko's helper does. */
fun SQLiteDatabase.createIndex(indexName: String, tableName: String, unique: Boolean = false,
                               ifNotExists: Boolean = false, vararg columns: String) {
    val escapedIndexName = indexName.replace("`", "``")
    val escapedTableName = tableName.replace("`", "``")
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS" else ""
    val uniqueText = if (unique) "UNIQUE" else ""
    execSQL(columns.joinToString(",", prefix = "CREATE $uniqueText INDEX $ifNotExistsText `$escapedIndexName` ON `$escapedTableName`(", postfix = ");"))
}
