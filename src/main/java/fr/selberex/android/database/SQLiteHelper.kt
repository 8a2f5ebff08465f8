/*
 * Builds and migrates the schema by reading SQL templates from string resources, filling them with
 * each enum entry's params through java.lang.String.format, and running them on a
 * SupportSQLiteDatabase. The framework callbacks onCreate and onUpgrade are empty, so the schema
 * changes only when a caller invokes createTables, applyMigrations or applyUserMigrations.
 * Statements run in the enums' declaration order, and a null db skips them all, because the safe
 * call never evaluates its argument.
 */
package fr.selberex.android.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("DEPRECATION")
class SQLiteHelper(
    val context: Context,
    name: String,
    version: Int
) : SQLiteOpenHelper(
    context,
    name,
    null,
    version,
) {

    /**
     * Runs every TableQueries entry, one statement per entry.
     */
    fun createTables(db: SupportSQLiteDatabase?) {
        TableQueries.values().forEach { queries ->
            db?.execSQL(
                java.lang.String.format(
                    context.getString(queries.query),
                    *queries.params.copyOf()
                )
            )
        }
    }

    /**
     * Picks only the entries whose dbVersion equals the argument exactly. For example, passing 5
     * runs only the version-5 entries and not those for 1 to 4, so an upgrade across several
     * versions needs one call per version.
     */
    fun applyMigrations(db: SupportSQLiteDatabase?, dbVersion: Int) {
        val queriesList = mutableListOf<MigrationQueries>()
        MigrationQueries.values().forEach { queries ->
            if (queries.dbVersion == dbVersion)
                queriesList.add(queries)
        }
        queriesList.forEach { queries ->
            db?.execSQL(
                java.lang.String.format(
                    context.getString(queries.query),
                    *queries.params.copyOf()
                )
            )
        }
    }

    /**
     * Runs every UserMigrationQueries entry, with no version filter.
     */
    fun applyUserMigrations(db: SupportSQLiteDatabase?) {
        UserMigrationQueries.values().forEach { queries ->
            db?.execSQL(
                java.lang.String.format(
                    context.getString(queries.query),
                    *queries.params.copyOf()
                )
            )
        }
    }

    /**
     * Left empty, so opening the helper through the framework neither creates nor upgrades
     * anything itself.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
