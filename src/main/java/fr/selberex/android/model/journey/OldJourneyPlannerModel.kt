/*
 * Holds journey-planner settings and moves them through three routes: Moshi JSON (toJson and
 * fromJson), Android Parcel (writeToParcel and Creator) and Java serialization (readObject). Each
 * route carries the same settings but leaves out departureDate, which is rebuilt as the current
 * time when an instance is restored. The parcel writer and Creator.createFromParcel must keep the
 * same field order and encoding, or the reader misreads every field after the first mismatch.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import com.squareup.moshi.JsonClass
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
class OldJourneyPlannerModel(
    roadMode: RoadMode? = RoadMode.Walk,
    preference: PreferenceMode = PreferenceMode.Fast,
    departurePlace: Place? = null,
    arrivalPlace: Place? = null,
    journeyRepresent: JourneyRepresent = JourneyRepresent.DEPARTURE,
    airportSelected: Boolean = true,
    rollingStockList: List<RollingStockMode> = listOf(
        RollingStockMode.Subway,
        RollingStockMode.Shuttle,
        RollingStockMode.Bus,
        RollingStockMode.Tramway,
        RollingStockMode.TAD,
        RollingStockMode.Telepherique,
        RollingStockMode.Lineo
    ),
    data_freshness: String = "adapted_schedule",
    date: Date = Date(),
) : Parcelable, Serializable {

    var roadMode: RoadMode? = roadMode

    var preference: PreferenceMode = preference

    var departurePlace: Place? = departurePlace

    var arrivalPlace: Place? = arrivalPlace

    var journeyRepresent: JourneyRepresent = journeyRepresent

    val airportSelected: Boolean = airportSelected

    var rollingStockList: List<RollingStockMode> = rollingStockList

    var data_freshness: String = data_freshness

    @Json(ignore = true)
    @Transient
    var departureDate: Date = date

    /**
     * Java deserialization does not run the constructor's initialisers, so the transient
     * departureDate would be left null despite its non-null type; it is reset to the current time
     * after the default fields are read.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        departureDate = Date()
    }

    /**
     * A new Moshi instance is built on every call, with the KotlinJsonAdapterFactory added.
     */
    fun toJson(): String {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(OldJourneyPlannerModel::class.java)
            .toJson(this)
    }

    companion object {
        /**
         * Unlike toJson, this registers a PlaceCategory adapter so that unknown category names
         * become PlaceCategory.Unknow instead of failing. A JSON null literal yields null, and
         * other malformed input is not caught here.
         */
        fun fromJson(json: String): OldJourneyPlannerModel? {
            return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(PlaceCategory::class.java, EnumJsonAdapter.create(PlaceCategory::class.java).withUnknownFallback(PlaceCategory.Unknow)).build()
                .adapter(OldJourneyPlannerModel::class.java)
                .fromJson(json)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OldJourneyPlannerModel> = Creator()
    }

    /**
     * Writes a presence int for the nullable roadMode and then enum names as strings. The places
     * go in as Serializable, the boolean as 0 or 1, and the list as a count followed by names. For
     * example, Walk with [Bus, Tramway] starts 1, "Walk" and later has 2, "Bus", "Tramway".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (roadMode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The safe call is needed because roadMode is a mutable property and cannot be
            // smart-cast after the null check.
            writeString(roadMode?.name)
        }
        writeString(preference.name)
        writeSerializable(departurePlace)
        writeSerializable(arrivalPlace)
        writeString(journeyRepresent.name)
        writeInt(if (airportSelected) 1 else 0)
        writeInt(rollingStockList.size)
        rollingStockList.forEach { writeString(it.name) }
        writeString(data_freshness)
    }

    override fun describeContents() = 0

    /**
     * departureDate is not included in this text.
     */
    override fun toString(): String = "JourneyPlannerModel(" +
            "roadMode = $roadMode, " +
            "preference = $preference, " +
            "departurePlace = $departurePlace, " +
            "arrivalPlace = $arrivalPlace, " +
            "rollingStockList = $rollingStockList, " +
            "journeyRepresent = $journeyRepresent, " +
            "data_freshness = $data_freshness, " +
            "airportSelected = $airportSelected)"


    class Creator : Parcelable.Creator<OldJourneyPlannerModel> {
        override fun createFromParcel(parcel: Parcel): OldJourneyPlannerModel {
            return parcel.run {
                // Reads fields in exactly the order writeToParcel wrote them. valueOf throws
                // IllegalArgumentException if a name is not an enum constant.
                val roadMode: RoadMode? =
                    if (parcel.readInt() == 0) null else RoadMode.valueOf(parcel.readString()!!)

                val preference: PreferenceMode =
                    PreferenceMode.valueOf(parcel.readString()!!)

                val departurePlace = parcel.readSerializable() as Place?

                val arrivalPlace = parcel.readSerializable() as Place?

                val journeyRepresent = JourneyRepresent.valueOf(parcel.readString()!!)

                val airportSelected = parcel.readInt() != 0

                // The count is read first, then that many names; a count of 0 gives an empty list.
                val rollingStockList: MutableList<RollingStockMode> = mutableListOf<RollingStockMode>().apply {
                    repeat(readInt()) {
                        add(
                            RollingStockMode.valueOf(readString()!!),
                        )
                    }
                }

                val dataFreshness = readString()!!

                // No date is passed, so departureDate takes the constructor default of the moment
                // of unparcelling.
                OldJourneyPlannerModel(roadMode,
                    preference,
                    departurePlace,
                    arrivalPlace,
                    journeyRepresent,
                    airportSelected,
                    rollingStockList,
                    dataFreshness)

            }
        }

        override fun newArray(size: Int): Array<OldJourneyPlannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
