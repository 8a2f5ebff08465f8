/*
 * Holds one outage record that is read from JSON and passed between Android components as a
 * Parcelable. Its type code picks a French label and decides whether the alternative texts are
 * shown. writeToParcel and ParcelCreator must list the fields in the same order, because Parcel
 * data carries no names.
 */
package fr.selberex.android.rest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi finds the generated adapter by the name OutageJsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
class Outage(
        val alternative_from: String? = null,
        val alternative_to: String? = null,
        val direction: String? = null,
        val end_date: String? = null,
        val id: Int = 0,
        val lines: List<String>? = null,
        val location: String? = null,
        val start_date: String? = null,
        val stop_area_name: String? = null,
        val type: String? = null,
        val rank: Rank
) : Serializable, Parcelable {

    /**
     * Any other code, including null, yields Unknown.
     */
    fun getTypeLabel(): String {
        return when (type) {
            "ASC" -> "Ascenseur"
            "EM" -> "Escalier mécanique"
            else -> "Unknown"
        }
    }

    /**
     * Only ASC outages show an alternative. Its text gets two line breaks in front, so Sortie B
     * becomes newline, space, newline, space, Sortie B, and a null text gives an empty string.
     */
    fun getAlternativeFromDetails(): String {
        return when (type) {
            "ASC" -> alternative_from?.let { "\n \n $it" } ?: ""
            else -> ""
        }
    }

    fun getAlternativeToDetails(): String {
        return when (type) {
            "ASC" -> alternative_to?.let { "\n \n $it" } ?: ""
            else -> ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alternative_from)
        out.writeString(alternative_to)
        out.writeString(direction)
        out.writeString(end_date)
        out.writeInt(id)
        // A null list is written as a marker that createStringArrayList reads back as null.
        out.writeStringList(lines)
        out.writeString(location)
        out.writeString(start_date)
        out.writeString(stop_area_name)
        out.writeString(type)
        // Rank writes its fields inline with no class name, which is why the reader calls
        // Rank.CREATOR directly.
        rank.writeToParcel(out, flags)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Outage> {

            override fun createFromParcel(`in`: Parcel): Outage {
                // The arguments follow the writeToParcel order exactly, so any change there must
                // be mirrored here.
                return Outage(
                        `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readInt(), `in`.createStringArrayList(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(), Rank.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<Outage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
