package fr.selberex.android.datasource

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.database.Tables
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.android.model.Geometry
import javax.inject.Inject

/**
 * Line routes of the network data, in the geometry table of the [DataJsonDataBase] file.
 */
class GeometryLocalDataSource @Inject constructor(@ApplicationContext context: Context) : GeometryLocalDataSourceInterface {

    private val database by lazy {
        DataJsonDataBase.getInstance(context).openHelper.writableDatabase.apply {
            execSQL("CREATE TABLE IF NOT EXISTS ${Tables.geometry} (lineId TEXT, destinationId TEXT, wkt TEXT, stopList TEXT)")
        }
    }

    override fun insertAll(db: SupportSQLiteDatabase?, geometry: List<Geometry?>?) {
        geometry.orEmpty().filterNotNull().forEach {
            (db ?: database).execSQL("INSERT INTO ${Tables.geometry} VALUES (?, ?, ?, ?)", arrayOf(it.lineId, it.destinationId, it.wkt, it.stopList))
        }
    }

    override fun getByIdentifier(identifier: String?): List<Geometry?>? = query("WHERE lineId = ?", arrayOf(identifier))

    override fun getAll(): List<Geometry?>? = query("", arrayOf())

    fun clear() = database.execSQL("DELETE FROM ${Tables.geometry}")

    private fun query(where: String, args: Array<Any?>) = database.query("SELECT * FROM ${Tables.geometry} $where", args).use { c ->
        generateSequence { if (c.moveToNext()) Geometry(c.getString(1), c.getString(2), c.getString(3), c.getString(0)) else null }.toList()
    }
}
