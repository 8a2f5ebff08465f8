package fr.selberex.android.datasource.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopLine
import fr.selberex.android.model.StopPoint

@Database(
    entities = [StopPoint::class, StopArea::class, StopLine::class],
    version = SelberexDatabase.DATABASE_VERSION
)
@TypeConverters(EntityConverter::class)
abstract class SelberexDatabase: RoomDatabase() {
    abstract fun getStopAreaDao(): StopAreaDao

    abstract fun getScheduleDao(): ScheduleDao


    abstract fun getPOIDao(): POIDao
    abstract fun getStopPointDao(): StopPointDao


    companion object {
        /**
         * Also passed to SQLiteHelper in RoomDatabaseManager.initSchema, so both schemas move
         * together when it changes.
         */
        const val DATABASE_VERSION = 4

        @Volatile
        private var instance: SelberexDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check stops two threads from building two databases. The application context keeps no
         * activity alive.
         */
        fun getInstance(context: Context): SelberexDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, SelberexDatabase::class.java, "selberex.db")
                    .build()
                    .also { instance = it }
            }
    }
}
