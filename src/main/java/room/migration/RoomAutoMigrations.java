package room.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds only static hooks, and being final it cannot be subclassed.
 */
public final class RoomAutoMigrations {
    // Default no-op hook: nothing extra runs after an auto-migration.
    public static void onAutoMigrate(AutoMigrationSpec autoMigrationCallback, @NonNull SupportSQLiteDatabase database) {

    }
}
