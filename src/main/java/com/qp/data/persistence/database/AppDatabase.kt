/*
 * Room database holding the DraftVideo and FeedData tables at schema version 3. It hands out their
 * DAOs and carries a migration from version 2 that adds three DraftVideo columns.
 */
package com.qp.data.persistence.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qp.data.persistence.dao.DraftVideoDao
import com.qp.data.persistence.dao.FeedDao
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.database.FeedData

/**
 * With exportSchema false no schema file is written, so raising the version requires a new
 * Migration in the builder, or the destructive fallback wipes the data.
 */
@Database(
    entities = [DraftVideo::class, FeedData::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun draftVideoDao(): DraftVideoDao
    abstract fun feedDao(): FeedDao

    companion object {
        /**
         * The on-disk file name, so changing it opens a new, empty database instead of migrating
         * the old one.
         */
        const val DB_NAME = "plussaw.db"

        /**
         * Migration 2 → 3
         *
         * Adds three columns to DraftVideo:
         *   - updatedAt     INTEGER
         *   - allowComments INTEGER
         *   - allowShares   INTEGER
         *
         * Each column is only added when PRAGMA table_info does not list it yet,
         * so running against an already-migrated DB is a safe no-op.
         */
        var MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // Each of the three steps re-reads the column list, checks one name and alters the
            // table only if that name is missing. Room then checks the resulting table against the
            // DraftVideo entity and fails to open if the type or nullability of a column differs.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 1. Add 'updatedAt' column if it doesn't exist yet
                var hasUpdatedAtColumn = false
                run {
                    val queryTableInfo = database.query("PRAGMA table_info(DraftVideo)")
                    while (queryTableInfo.moveToNext()) {
                        if (queryTableInfo.getString(queryTableInfo.getColumnIndexOrThrow("name")) == "updatedAt") {
                            hasUpdatedAtColumn = true
                            break
                        }
                    }
                    // The cursor is closed before any ALTER runs on the same connection.
                    queryTableInfo.close()
                }

                if (!hasUpdatedAtColumn) {
                    // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 is
                    // required, and existing drafts get 0.
                    database.execSQL(
                        "ALTER TABLE DraftVideo ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT 0"
                    )
                }

                // 2. Add 'allowComments' column if it doesn't exist yet
                var hasAllowCommentsColumn = false
                run {
                    val queryTableInfo = database.query("PRAGMA table_info(DraftVideo)")
                    while (queryTableInfo.moveToNext()) {
                        if (queryTableInfo.getString(queryTableInfo.getColumnIndexOrThrow("name")) == "allowComments") {
                            hasAllowCommentsColumn = true
                            break
                        }
                    }
                    queryTableInfo.close()
                }

                if (!hasAllowCommentsColumn) {
                    // Drafts that already exist get allowComments stored as 0.
                    database.execSQL(
                        "ALTER TABLE DraftVideo ADD COLUMN allowComments INTEGER NOT NULL DEFAULT 0"
                    )
                }

                // 3. Add 'allowShares' column if it doesn't exist yet
                var hasAllowSharesColumn = false
                run {
                    val queryTableInfo = database.query("PRAGMA table_info(DraftVideo)")
                    while (queryTableInfo.moveToNext()) {
                        if (queryTableInfo.getString(queryTableInfo.getColumnIndexOrThrow("name")) == "allowShares") {
                            hasAllowSharesColumn = true
                            break
                        }
                    }
                    queryTableInfo.close()
                }

                if (!hasAllowSharesColumn) {
                    // Drafts that already exist get allowShares stored as 0.
                    database.execSQL(
                        "ALTER TABLE DraftVideo ADD COLUMN allowShares INTEGER NOT NULL DEFAULT 0"
                    )
                }
            }
        }
    }
}
