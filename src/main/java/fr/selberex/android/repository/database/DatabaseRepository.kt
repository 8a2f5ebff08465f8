package fr.selberex.android.repository.database

import fr.selberex.android.datasource.GeometryLocalDataSource
import fr.selberex.android.model.Geometry
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.Line
import fr.selberex.android.model.POI
import fr.selberex.android.model.StopLine
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Writes the reference data (data.json, update.json) into the local databases: lines, stop areas
 * and stop points in [DataJsonDataBase], the lines of each stop point, the metro entrances and the
 * points of interest in [SelberexDatabase].
 */
class DatabaseRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val geometryLocalDataSource: GeometryLocalDataSource
) : DatabaseRepositoryInterface {

    private val dataJson get() = DataJsonDataBase.getInstance(context)

    private val stopLineDao get() = SelberexDatabase.getInstance(context).stopLineDao()

    /**
     * Replaces the whole network with the one of the file.
     */
    @Throws(JSONException::class)
    override suspend fun insertJson(json: JSONObject) {
        val lines = json.getJSONArray("lines").objects().mapIndexed { rank, line ->
            Line(
                line.optString("id").ifEmpty { line.getString("shortName") },
                line.getString("backgroundColor"),
                line.getString("textColor"),
                line.getString("type"),
                rank,
                line.getString("commercialName")
            )
        }
        val stopAreas = json.getJSONArray("stopAreas").objects()
        dataJson.lineDao().deleteAll()
        dataJson.poiDao().deleteAll()
        dataJson.stopPointDao().deleteAll()
        lines.forEach { stopLineDao.deleteStopLinesById(it.id) }
        dataJson.lineDao().insertAll(lines)
        geometryLocalDataSource.clear()
        geometryLocalDataSource.insertAll(null, json.getJSONArray("lines").objects().flatMap { line ->
            line.optJSONArray("geometries")?.objects().orEmpty().map { Geometry(it, line.optString("id").ifEmpty { line.getString("shortName") }) }
        })
        insertStopAreas(stopAreas)
        SelberexDatabase.getInstance(context).poiDao().insertAll(json.optJSONArray("pois")?.objects().orEmpty().map { poi ->
            POI(poi.getString("id"), poi.optString("name"), poi.optString("city"), poi.optString("lat").toDoubleOrNull(),
                poi.optString("lon").toDoubleOrNull(), poi.optString("type"), poi.optString("description"), null)
        })
    }

    /**
     * Adds or replaces the stop areas (and their stop points) the update carries.
     */
    @Throws(JSONException::class)
    override suspend fun updateJson(json: JSONObject) {
        insertStopAreas(json.optJSONArray("stopAreas")?.objects().orEmpty())
    }

    private suspend fun insertStopAreas(stopAreas: List<JSONObject>) {
        val stopPoints = stopAreas.flatMap { area ->
            val networks = area.optJSONArray("networks")?.strings().orEmpty()
            area.optJSONArray("stopPoints")?.objects().orEmpty().map { point ->
                StopPoint(
                    point.getString("id"),
                    point.optString("name"),
                    point.optString("city", area.optString("city")),
                    point.optString("lat").toDoubleOrNull(),
                    point.optString("lon").toDoubleOrNull(),
                    area.getString("id"),
                    point.optString("opcode").ifEmpty { point.getString("id") },
                    point.optString("transportType"),
                    if (point.has("handicappedCompliance")) point.optInt("handicappedCompliance") else null,
                    networks,
                    point.optJSONArray("lines")?.strings().orEmpty()
                )
            }
        }
        dataJson.poiDao().insertAll(stopAreas.map { area ->
            StopArea(
                area.getString("id"),
                area.getString("name"),
                area.optString("city"),
                area.optString("lat").toDoubleOrNull(),
                area.optString("lon").toDoubleOrNull()
            )
        })
        dataJson.stopPointDao().insertAll(stopPoints)
        SelberexDatabase.getInstance(context).entranceDao().insertAll(stopAreas.flatMap { area ->
            area.optJSONArray("entrances")?.objects().orEmpty().map { Entrance(it, area.getString("id")) }
        })
        stopLineDao.insertStopLines(stopPoints.flatMap { point -> point.lines.map { StopLine(point.id, it) } })
    }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
}
