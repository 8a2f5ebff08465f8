/*
 * Declares the Room database holding network requests, stop lines, line entrances, entrances and
 * POIs. It hands out one shared instance per process through getInstance, and each table's DAO is
 * obtained from that instance.
 */
package fr.selberex.android.datasource.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.account.dao.NetworkRequestDao
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.POI
import fr.selberex.android.model.StopLine

@Database(
    entities = [NetworkRequest::class, StopLine::class, LineEntrance::class, Entrance::class, POI::class],
    version = SelberexDatabase.DATABASE_VERSION
)
abstract class SelberexDatabase: RoomDatabase() {
    abstract fun networkRequestDao(): NetworkRequestDao

    abstract fun stopLineDao(): StopLineDao

    abstract fun lineEntranceDao(): LineEntranceDao

    abstract fun entranceDao(): EntranceDao

    abstract fun poiDao(): POIDao


    companion object {
        const val DATABASE_VERSION = 4

        @Volatile
        private var instance: SelberexDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside the lock stops two threads that both saw null from building two
         * databases.
         */
        fun getInstance(context: Context): SelberexDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, SelberexDatabase::class.java, "selberex.db")
                    .build()
                    .also { instance = it }
            }
    }
}
