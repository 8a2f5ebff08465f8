/*
 * Parses a JSON user profile into UserInfo with Moshi, reading birthdate as a day/month/year
 * string through one shared formatter. fromJson builds a fresh Moshi on each call, registers the
 * holder's date methods, and falls back to reflection for the class itself.
 */
package fr.selberex.android.model

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserInfo(
        val sub: String,
        val birthdate: Date,
        val name: String,
        val phone: String,
        val civility: String,
        val given_name: String,
        val family_name: String,
        val email: String
) {
    @Suppress("ToJsonFromJsonIncompatible")
    companion object {

        /**
         * Moshi finds the annotated methods on this object by reflection; both methods use one
         * formatter, so each call takes the object's lock.
         */
        private var dateFormatHolder = object {
            // A SimpleDateFormat keeps parse state between calls, hence the locking; for example
            // "25/12/1990" reads as 25 December 1990 in the default time zone.
            var dateFormat: DateFormat? = SimpleDateFormat("dd/MM/yyyy")

            @ToJson
            @Synchronized
            fun dateToJson(date: Date) = dateFormat?.format(date)

            // It has the same name as the writer and is told apart by its parameter type; an
            // unparsable string throws ParseException.
            @FromJson
            @Synchronized
            @Throws(ParseException::class)
            fun dateToJson(date: String) = dateFormat?.parse(date)
        }

        /**
         * A new Moshi is built on each call; the holder adapter is added before the date adapter, so
         * it is the one that reads dates.
         */
        @Throws(IOException::class)
        fun fromJson(json: String): UserInfo? = Moshi.Builder()
                .add(dateFormatHolder)
                .add(Date::class.java, Rfc3339DateJsonAdapter())
                // Reflection, as no adapter is generated for UserInfo
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(UserInfo::class.java)
                .fromJson(json)
    }

    override fun toString(): String {
        // Lists every field in declared order, in place of the data class default.
        return "UserInfo(sub: $sub,bithdate: $birthdate,name: $name,phone: $phone,civility: $civility," +
                "given_name: $given_name,family_name: $family_name,email: $email)"
    }

}
