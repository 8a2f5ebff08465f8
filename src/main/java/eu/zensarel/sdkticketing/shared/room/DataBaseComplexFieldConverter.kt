/*
 * Turns complex field values into JSON text with Gson, and back again, so that Room can keep them
 * in single text columns. Room uses only the six methods marked @TypeConverter, which cover
 * article lists, tariff arrays and nullable FileData lists. The Date, Dump, Discount and plain
 * FileData methods are helpers that Room does not call. Each call builds a new Gson instance.
 */
package eu.zensarel.sdkticketing.shared.room

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import eu.zensarel.dto.Article
import eu.zensarel.sdkticketing.types.tariff.Discount
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.FileData
import java.util.ArrayList
import java.util.Date

@Keep
class DataBaseComplexFieldConverter {
    /**
     * A null date is stored as the current time, so reading it back never gives null.
     */
    fun dateToJson(value: Date?): String {
        if(value == null) return Gson().toJson(Date())
        val gson = Gson()
        return gson.toJson(value)
    }


    fun jsonToDate(value: String): Date {
        // If Gson returns null, for example when it parses the JSON text null, the current time is
        // returned instead.
        return Gson().fromJson(value, Date::class.java) ?: Date()
    }

    fun dumpObjectToJson(value: Dump): String {
        return Gson().toJson(value) ?: ""
    }

    fun jsonToDumpObject(value: String): Dump {
        return Gson().fromJson(value, Dump::class.java) as Dump
    }

    @TypeConverter
    fun articleListToJson(value: List<Article>): String {
        // Writes a JSON array, which jsonToArticleListObject reads back through Array<Article>.
        // This avoids a generic List type token.
        return Gson().toJson(value.toTypedArray()) ?: ""
    }

    @TypeConverter
    fun jsonToArticleListObject(value: String): List<Article> {
        return Gson().fromJson(value, Array<Article>::class.java).toList()
    }

    fun discountToJson(value: Discount): String {
        return Gson().toJson(value) ?: ""
    }

    fun jsonToDiscountObject(value: String): Discount {
        return Gson().fromJson(value, Discount::class.java)
    }

   fun fileDataArrayToJson(value: ArrayList<FileData>): String {
        return Gson().toJson(value.toTypedArray())  ?: ""
    }

    fun jsonToFileDataArray(value: String): ArrayList<FileData> {
        return Gson().fromJson(value, Array<FileData>::class.java).toCollection(ArrayList())
    }

    @TypeConverter
    fun tariffListToJson(tariffList: Array<Tariff>): String {
        // The array is stored as one JSON array string and read back by jsonToTariffList.
        return Gson().toJson(tariffList)
    }
    @TypeConverter
    fun nullableFileDataArrayToJson(value: ArrayList<FileData>?): String {
        // A null list is written as an empty JSON array, so this column holds an array even for
        // null fields.
        return Gson().toJson(value?.toTypedArray() ?:  arrayOf<FileData>())  ?: ""
    }

    @TypeConverter
    fun jsonToNullableFileDataArray(value: String): ArrayList<FileData> {
        // A null parse result becomes an empty ArrayList, so readers of this field get a list and
        // not null.
        return (Gson().fromJson(value, Array<FileData>::class.java)?.toCollection(ArrayList())) ?: arrayListOf<FileData>()
    }
    @TypeConverter
    fun jsonToTariffList(value: String): Array<Tariff> {
        return Gson().fromJson(value, Array<Tariff>::class.java)
    }
}
