package converter

import androidx.room.TypeConverter

/**
 * Stores a stop point's network and line lists as one comma-separated text column.
 */
class StopPointListConverter {
    @TypeConverter
    fun listToString(list: List<String>): String = list.joinToString(",")

    @TypeConverter
    fun stringToList(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split(",")
}
