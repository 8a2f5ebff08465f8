package fr.selberex.android.datasource.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.account.dao.LineDao
import app.account.dao.PoiDao
import app.account.dao.StopPointDao
import converter.StopPointListConverter
import fr.selberex.android.model.Line
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint

/**
 * Network data (lines, stop areas, stop points) imported from data.json.
 */
@Database(entities = [Line::class, StopArea::class, StopPoint::class], version = 1)
@TypeConverters(StopPointListConverter::class)
abstract class DataJsonDataBase : RoomDatabase() {
    abstract fun lineDao(): LineDao

    abstract fun poiDao(): PoiDao

    abstract fun stopPointDao(): StopPointDao

    companion object {
        @Volatile
        private var instance: DataJsonDataBase? = null

        fun getInstance(context: Context): DataJsonDataBase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, DataJsonDataBase::class.java, "data_json.db")
                    .build()
                    .also { instance = it }
            }
    }
}
