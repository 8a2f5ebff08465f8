/*
 * Holds the settings of one journey search and derives request parameters from its transport mode.
 * The settings are the mode, whether the date means departure or arrival, the chosen rolling-stock
 * modes, the profile, the road mode, the excluded URIs, the data freshness, both endpoints and an
 * optional first departure time. A model can be built from saved preferences, put in a Bundle
 * through Java serialization, or written to a Parcel and rebuilt by PlannerCreator, which must
 * read fields in exactly the order writeToParcel writes them.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.common.JourneyFavorite

import fr.selberex.android.model.JourneyTransportMode
import fr.selberex.common.model.journey.OriginDestination

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class JourneyPlannerModel(
  var mode: JourneyTransportMode,
  var datetimeRepresents: JourneyRepresent,
  var chosenModes: List<RollingStockMode>,
  var profile: PreferenceMode,
  var roadMode: PlannerRoadMode,
  var forbiddenUris: List<String>? = null,
  var datafreshness: DataFreshness,
  var departure: OriginDestination,
  var arrival: OriginDestination,
  var firstDepartureDateTime: Date?,
) : Parcelable, Serializable {
  companion object {
    @JvmField
    val CREATOR = PlannerCreator()

    /**
     * Only the five preference fields come from the argument; the search starts in TRANSPORTS mode
     * with departure-time meaning, unknown origin and destination, and no date.
     */
    fun fromPreferences(preferences: CIPreferences): JourneyPlannerModel = JourneyPlannerModel(
      JourneyTransportMode.TRANSPORTS,
      JourneyRepresent.DEPARTURE,
      preferences.chosenModes,
      preferences.profile,
      preferences.roadMode,
      preferences.forbiddenUris,
      preferences.dataFreshness,
      OriginDestination.Unknown,
      OriginDestination.Unknown,
      null
    )
  }

  // PREFERENCES UTILITY /////////
  private val preferences: CIPreferences = CIPreferences(
    profile, chosenModes, datafreshness, roadMode, forbiddenUris
  )

  /**
   * A new CIPreferences is built from the current fields on every call, so later changes to the
   * var fields show up here, whereas the private preferences property is captured once at
   * construction.
   */
  fun getPreferences(): CIPreferences = CIPreferences(
    profile, chosenModes, datafreshness, roadMode, forbiddenUris
  )

  /**
   * For example, FULLCAR gives Only, PARKING gives None and TRANSPORTS falls to Indifferent.
   */
  fun getDirectPath(): DirectPath = when (mode) {
    JourneyTransportMode.FULLCAR -> DirectPath.Only
    JourneyTransportMode.VLS -> DirectPath.Only
    JourneyTransportMode.PARKING -> DirectPath.None
    else -> DirectPath.Indifferent
  }

  fun getDirectPathMode(): String? = when (mode) {
    JourneyTransportMode.VLS -> "bike"
    else -> null
  }

  fun getFirstSectionMode(): FirstSectionMode? = when (mode) {
    JourneyTransportMode.FULLCAR -> FirstSectionMode.FullCar
    JourneyTransportMode.VLS -> FirstSectionMode.Bike
    JourneyTransportMode.PARKING -> FirstSectionMode.Car
    else -> null
  }

  /**
   * The model goes in under the key "planner" as a Serializable, not through the Parcelable path.
   */
  fun getToBundle(): Bundle = Bundle().also {
    it.putSerializable("planner", this)
  }

  fun toFavorite(favoriteName: String): JourneyFavorite = JourneyFavorite(favoriteName, departure, arrival)

  fun getTravelerType(): String? = when (mode) {
    JourneyTransportMode.FULLCAR -> "motorist"
    JourneyTransportMode.PARKING -> "motorist"
    else -> null
  }

  ///////////////////////////////
  override fun describeContents(): Int = 0

  /**
   * Enums are written by name and the list by its size followed by each name; changing this order
   * without changing createFromParcel breaks reading.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(mode.name)
    dest.writeString(datetimeRepresents.name)
    dest.writeInt(chosenModes.size)
    for (rollingStockMode in chosenModes) {
      dest.writeString(rollingStockMode.name)
    }
    dest.writeString(profile.name)
    dest.writeString(roadMode.name)
    // A null list is written as a null marker, and createStringArrayList then returns null, so a
    // null value survives the round trip.
    dest.writeStringList(forbiddenUris)
    dest.writeString(datafreshness.name)
    dest.writeValue(departure)
    dest.writeValue(arrival)
    dest.writeSerializable(firstDepartureDateTime)
  }

  class PlannerCreator : Parcelable.Creator<JourneyPlannerModel> {
    /**
     * valueOf throws on an unknown name and !! throws on a null string, so a misaligned read fails
     * here.
     */
    override fun createFromParcel(parcel: Parcel): JourneyPlannerModel {
      return JourneyPlannerModel(
        mode = JourneyTransportMode.valueOf(parcel.readString()!!),
        datetimeRepresents = JourneyRepresent.valueOf(parcel.readString()!!),
        chosenModes = mutableListOf<RollingStockMode>().also { list ->
          repeat(parcel.readInt()) {
            // The count comes from the size written first; for example, a size of 2 turns the next
            // two strings into modes.
            list.add(RollingStockMode.valueOf(parcel.readString()!!))
          }
        },
        profile = PreferenceMode.valueOf(parcel.readString()!!),
        roadMode = PlannerRoadMode.valueOf(parcel.readString()!!),
        forbiddenUris = parcel.createStringArrayList(),
        datafreshness = DataFreshness.valueOf(parcel.readString()!!),
        departure = parcel.readValue(JourneyPlannerModel::class.java.classLoader) as OriginDestination,
        arrival = parcel.readValue(JourneyPlannerModel::class.java.classLoader) as OriginDestination,
        firstDepartureDateTime = parcel.readSerializable() as Date?
      )
    }

    override fun newArray(size: Int): Array<JourneyPlannerModel?> {
      return arrayOfNulls(size)
    }
  }
}
