package fr.selberex.android.datasource.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [Favorite::class],
    version = SelberexUserDatabase.DATABASE_VERSION
)
@TypeConverters(EntityConverter::class)
abstract class SelberexUserDatabase: RoomDatabase() {
    abstract fun getFavoriteDao(): FavoriteDao

    companion object {
        /**
         * Kept equal to SelberexDatabase's version; raise it when the Favorite schema changes.
         */
        const val DATABASE_VERSION = 4
    }
}
