/*
 * Room entity for a stored history entry with a label and coordinates. It also provides a parser
 * that turns a JSON array string into History objects with Gson.
 */
package fr.selberex.android.datasource.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Entity
class History(
    @PrimaryKey val id: String,
    val className: String?,
    val label: String,
    val lat: Double,
    val lon: Double,
) {

    companion object {
        /**
         * Null or empty input yields an empty list, and so does JSON null. Only
         * NumberFormatException is caught, so other Gson parse errors reach the caller.
         */
        fun extract(data: String?): List<History> {
            return try {
               Gson().let { gson ->
                    data?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // The TypeToken keeps the List<History> element type, so Gson builds
                        // History objects rather than maps.
                        gson.fromJson<List<History>>(it, object : TypeToken<List<History>>() {}.type)
                    }
                }.orEmpty()
            } catch (e: NumberFormatException) {
                listOf()
            }
        }
    }
}
