/*
 * Declares a separate Room database, stored in selberex_user.db, for user data such as POI
 * options, purchases, history and the three kinds of favourites. It uses the same single-instance
 * getInstance pattern as SelberexDatabase.
 */
package fr.selberex.android.datasource.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.storage.RcePurchaseDao
import fr.selberex.android.datasource.room.dao.user.POIOptionDao
import fr.selberex.android.datasource.room.entity.RCEPurchase

@Database(
    entities = [POIOption::class, RCEPurchase::class, History::class, BasicFavorite::class, ScheduleFavorite::class, JourneyPlannerFavorite::class],
    version = SelberexUserDatabase.DATABASE_VERSION
)
abstract class SelberexUserDatabase: RoomDatabase() {
    abstract fun poiOptionDao(): POIOptionDao

    abstract fun rcePurchaseDao(): RcePurchaseDao

    abstract fun historyDao(): HistoryDao

    abstract fun basicFavoriteDao(): BasicFavoriteDao

    abstract fun scheduleDao(): ScheduleDao

    abstract fun journeyPlannerDao(): JourneyPlannerDao

    companion object {
        /**
         * Kept equal to SelberexDatabase's version; raise it when its schema changes.
         */
        const val DATABASE_VERSION = 4

        /**
         * Volatile, so a database published by one thread is seen by other threads on the unlocked
         * read in getInstance.
         */
        @Volatile
        private var instance: SelberexUserDatabase? = null

        fun getInstance(context: Context): SelberexUserDatabase =
            instance ?: synchronized(this) {
                // The application context is passed so the shared instance keeps no reference to
                // the caller's activity or service.
                instance ?: Room.databaseBuilder(context.applicationContext, SelberexUserDatabase::class.java, "selberex_user.db")
                    .build()
                    .also { instance = it }
            }
    }
}
