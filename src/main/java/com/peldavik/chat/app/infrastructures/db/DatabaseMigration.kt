package com.peldavik.chat.app.infrastructures.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("PRAGMA table_info(chat_rooms)", null)
        cursor.moveToFirst()
        //Check the columns list and compare to the new table
        var isColumnExist = false
        // A do-while fits here because moveToFirst has already placed the cursor on the first row,
        // which must be checked before moveToNext advances.
        do {
            val columnName = cursor.getString(1)
            if (columnName == "unique_id") {
                isColumnExist = true
            }
        } while (cursor.moveToNext())
        cursor.close()
        if (!isColumnExist) {
            // No default is given, so existing rows get NULL in unique_id.
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN unique_id VARCHAR(20)")
        }
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("PRAGMA table_info(profiles)", null)
        cursor.moveToFirst()
        //Check the columns list and compare to the new table
        var isColumnExist = false
        do {
            val columnName = cursor.getString(1)
            if (columnName == "badge") {
                isColumnExist = true
            }
        } while (cursor.moveToNext())
        cursor.close()
        if (!isColumnExist) {
            // The table is rebuilt rather than altered so that the result has exactly these column
            // definitions. The steps are: create profiles2, copy rows across, drop the old table,
            // then rename.
            database.execSQL("CREATE TABLE profiles2 ( peldavik_user_id TEXT not null primary key, is_muted INTEGER, badge TEXT, badge_icon TEXT, badge_description TEXT, minimum_badge_point INTEGER, point TEXT)")
            // Only peldavik_user_id and is_muted are carried over, and the five new columns start as
            // null. The SELECT order must match the column order of profiles2.
            database.execSQL("INSERT INTO profiles2 SELECT peldavik_user_id, is_muted,null,null,null,null,null FROM profiles")
            // The old table must be dropped before the rename, because the name profiles would
            // otherwise still be taken.
            database.execSQL("DROP TABLE profiles")
            database.execSQL("ALTER TABLE profiles2 RENAME TO profiles")
        }
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {

        val cursor = database.query("PRAGMA table_info(chat_rooms)", null)
        cursor.moveToFirst()
        //Check the columns list and compare to the new table
        var isColumnExist = false
        do {
            val columnName = cursor.getString(1)
            // Only message is checked, so a table that already has message is assumed to have all
            // seven columns added below.
            if (columnName == "message") {
                isColumnExist = true
            }
        } while (cursor.moveToNext())
        cursor.close()
        if (!isColumnExist) {
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN last_channel_name VARCHAR(100)")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN message TEXT")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN type TEXT")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN time INTEGER")
            // DEFAULT 0 gives every existing row 0 instead of NULL. The columns above that have no
            // default start as NULL.
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN is_official INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN is_banned INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN room_caption TEXT")
        }
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("PRAGMA table_info(chat_rooms)", null)
        cursor.moveToFirst()
        //Check the columns list and compare to the new table
        var isColumnExist = false
        do {
            val columnName = cursor.getString(1)
            if (columnName == "total_active_participant") {
                isColumnExist = true
            }
        } while (cursor.moveToNext())
        cursor.close()
        if (!isColumnExist) {
            // The four counters start at 0 for existing rooms, while notification_status has no
            // default and starts as NULL.
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN total_active_participant INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN total_banned_participant INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN total_suspended_participant INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN total_request_join INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN notification_status VARCHAR(50)")
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN peldavik_comments_id INTEGER DEFAULT 0 ")
            // This channels change sits under the chat_rooms check, so it runs only when
            // total_active_participant is missing from chat_rooms. The channels table itself is
            // never inspected.
            database.execSQL("ALTER TABLE channels ADD COLUMN is_general INTEGER DEFAULT 0")
        }
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val cursor = database.query("PRAGMA table_info(chat_rooms)", null)
        cursor.moveToFirst()
        //Check the columns list and compare to the new table
        var isColumnExist = false
        do {
            val columnName = cursor.getString(1)
            if (columnName == "pinned_at") {
                isColumnExist = true
            }
        } while (cursor.moveToNext())
        cursor.close()
        if (!isColumnExist) {
            // pinned_at has no default, so every existing room starts with NULL here.
            database.execSQL("ALTER TABLE chat_rooms ADD COLUMN pinned_at INTEGER")
        }
    }
}
