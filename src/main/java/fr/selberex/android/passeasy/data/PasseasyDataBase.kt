/*
 * Room database holding the receipts table, built lazily as one shared instance that callers get
 * through getDatabase and then query through receiptDao.
 */
package fr.selberex.android.passeasy.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import fr.selberex.android.passeasy.data.dao.ReceiptDAO
import fr.selberex.android.passeasy.data.dto.ReceiptDTO

@Database(entities = [ReceiptDTO::class], version = 2)
abstract class PasseasyDataBase : RoomDatabase() {
    abstract fun receiptDao(): ReceiptDAO

    companion object {
        /**
         * Volatile so that an instance written under the lock is seen by threads that read it
         * afterwards.
         */
        @Volatile
        private var INSTANCE: PasseasyDataBase? = null

        /**
         * Returns the cached instance if there is one. Otherwise it builds the database under the
         * companion's lock with the application context, so the database does not hold a caller's
         * activity, and stores it for later calls.
         */
        fun getDatabase(context: Context): PasseasyDataBase {
            synchronized(this) {
                return INSTANCE ?: synchronized(this) {
                    val instance =
                        Room.databaseBuilder(
                            context.applicationContext,
                            PasseasyDataBase::class.java,
                            "word_database"
                        )
                            .build()
                    INSTANCE = instance
                    return@synchronized instance
                }
            }
        }
    }
}
