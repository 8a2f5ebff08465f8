/*
 * Wraps the SupportSQLiteOpenHelper of the Room database in a process-wide singleton so raw SQL
 * runs against the same file. initialize, or getInstance which calls it, stores the instance and
 * the open helper in the companion. openDatabase needs that helper and caches the writable
 * database it returns, which deleteTable and clearTables then use. The insert helpers hand a batch
 * to a data source and then empty the caller's list.
 */
package fr.selberex.android.datasource.room

import android.content.Context
import android.os.Build
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import fr.selberex.android.R
import fr.selberex.android.application.MainApplication
import fr.selberex.android.database.SQLiteHelper
import fr.selberex.android.database.TableQueries
import fr.selberex.android.database.Tables
import fr.selberex.android.datasource.GeometryLocalDataSourceInterface
import fr.selberex.android.model.Geometry
import java.util.concurrent.atomic.AtomicInteger

class RoomDatabaseManager {

    /**
     * close() closes the database only when decrementing this counter gives exactly zero.
     */
    private val openCount = AtomicInteger()
    private var database: SupportSQLiteDatabase? = null

    fun initSchema(context: Context) {
        // Uses the same file name and version as the Room database, so the tables are created
        // inside the file Room opens.
        val db = openDatabase()
        SQLiteHelper(context, "selberex.db", SelberexDatabase.DATABASE_VERSION).createTables(db)
    }

    @Synchronized
    fun deleteTable(context: Context, table: String): Unit? {
        return openDatabase()?.let { db ->
            val deleteQuery = context.getString(R.string.delete_query)
            // The table name is substituted into the delete_query string resource; the method
            // returns null only when openDatabase gives null.
            db.execSQL(String.format(deleteQuery, table))
        }
    }

    @Synchronized
    fun openDatabase(): SupportSQLiteDatabase? {
        if (database != null && database!!.isOpen) return database

        // The double-bang throws if initialize has not stored an open helper yet.
        database = openHelper!!.writableDatabase.also {
            // Errors from this optional setup call are ignored
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && it != null) {
                try {
                    @Suppress("Deprecation")
                    it.disableWriteAheadLogging()
                } catch (t: IllegalStateException) {
                }
            }
        }
        return database
    }

    @Synchronized
    fun close() {
        if (openCount.decrementAndGet() == 0) {
            database?.close()
        }
    }

    @Synchronized
    fun clearTables(context: Context) {
        // Each TableQueries entry names its table in params[0]; favorite-table entries and index
        // queries are dropped, so favorites survive a clear, and the nested synchronized
        // deleteTable call is fine because the lock is reentrant.
        TableQueries.values().filter { it.params[0] != Tables.favorite.name }.filter { it.query != R.string.index_query }.forEach {
            deleteTable(context, it.params[0])
        }
    }

    @Synchronized
    fun insertGeometries(
        db: SupportSQLiteDatabase?,
        repo: GeometryLocalDataSourceInterface,
        geometries: MutableList<Geometry>
    ) {
        repo.insertAll(db, geometries)
        // Emptying the list after insertion lets the caller reuse it as the buffer for the next
        // batch.
        geometries.clear()
    }

    suspend fun <T> bulkInsert(source: RoomDataSource<T>, items: MutableList<T>) {
        source.insertAll(items)
        items.clear()
    }

    companion object {

        private var instance: RoomDatabaseManager? = null

        private var openHelper: SupportSQLiteOpenHelper? = null

        fun setInstance(roomDatabaseManager: RoomDatabaseManager?) {
            instance = roomDatabaseManager
        }

        fun setOpenHelper(supportSQLiteOpenHelper: SupportSQLiteOpenHelper) {
            openHelper = supportSQLiteOpenHelper
        }

        private fun setDatabasePath(databasePath: String) {
        }

        @Synchronized
        fun initialize(context: Context) {
            if (getInstanceBis() == null) {
                setInstance(RoomDatabaseManager())
                setDatabasePath(context.getDatabasePath("selberex.db").path)
                setOpenHelper(SelberexDatabase.getInstance(context).openHelper)
            }
        }

        private fun getInstanceBis() = instance

        /**
         * Returns the shared instance, creating it from the application context when it does not exist yet.
         */
        @Synchronized
        fun getInstance(): RoomDatabaseManager? =
            getInstanceBis().let {
                getInstanceBis() ?: run {
                    // Requires MainApplication.context to be set, otherwise the double-bang
                    // throws.
                    initialize(MainApplication.context!!)
                }
                instance
            }
    }
}
