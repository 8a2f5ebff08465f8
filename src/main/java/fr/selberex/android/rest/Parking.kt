/*
 * Holds one parking's static and real-time figures and derives display values from them: colour
 * resources, free-spot counts, override text and an occupancy index from 0 to 10 that picks a
 * marker drawable from the companion lists. Real-time figures are used only when has_realtime,
 * is_reliable and a state other than "UNKNOWN" all hold. Otherwise the derived values fall back to
 * totals, grey colour, null overrides and index 0. One constructor merges a static and a real-time
 * JSON object; the other reads static data only. Most derived values are initialised once at
 * construction, while iconByRatio is a getter and is recomputed on every read.
 */
package fr.selberex.android.rest

import com.google.gson.annotations.Expose
import fr.selberex.android.R
import org.json.JSONObject

@Suppress("unused")
class Parking(
        @Expose val id: String,
        @Expose val name: String? = null,
        val address: String? = null,
        val city: String? = null,
        @Expose val total_prm_parking_spots: Int = 0,
        @Expose val total_parking_spots: Int = 0,
        @Expose val has_realtime: Boolean = false,
        @Expose private val is_reliable: Boolean = false,
        val last_update: String? = null,
        val total_free_spot: Int = 0,
        val free_prm_parking_spots: Int = 0,
        @Expose val free_standard_parking_spots: Int = 0,
        val occupancy_rate: Double = 0.0,
        val prm_occupancy_rate: Double = 0.0,
        @Expose val state: String = "UNKNOWN"
) {
  /**
   * Requires all three conditions; with the default constructor arguments, state is "UNKNOWN", so
   * the result is false.
   */
  fun isRealtimeReliable() = has_realtime && is_reliable && state != "UNKNOWN"

  /**
   * A && B || C groups as (A && B) || C, so prm_occupancy_rate >= 1 gives red whatever the state.
   * Example: FREE with rate 0.5 is green, 0.8 is orange and 1.0 is red.
   */
  val parkingPrmColor = when {
    isRealtimeReliable() -> when {
      "CLOSED|FULL|RESERVED".toRegex().containsMatchIn(state) -> R.color.parking_red
      "FREE".toRegex().containsMatchIn(state) && total_prm_parking_spots <= 0 || prm_occupancy_rate >= 1 -> R.color.parking_red
      "FREE".toRegex().containsMatchIn(state) && prm_occupancy_rate < 0.8 -> R.color.parking_green
      "FREE".toRegex().containsMatchIn(state) -> R.color.parking_orange
      else -> R.color.light_black
    }

    else -> R.color.grey_text
  }

  /**
   * Unlike the PRM colour, orange starts above 0.8, so a rate of exactly 0.8 stays green here. The
   * red case groups like the PRM one, so occupancy_rate >= 1 alone also gives red.
   */
  val parkingColor = when {
    isRealtimeReliable() -> when {
      "CLOSED|FULL|RESERVED".toRegex().containsMatchIn(state) -> R.color.parking_red
      "FREE".toRegex().containsMatchIn(state) && total_free_spot <= 0 || occupancy_rate >= 1 -> R.color.parking_red
      "FREE".toRegex().containsMatchIn(state) && occupancy_rate > 0.8 -> R.color.parking_orange
      "FREE".toRegex().containsMatchIn(state) -> R.color.parking_green
      else -> R.color.light_black
    }

    else -> R.color.grey_text
  }

  /**
   * The state check comes first, so a CLOSED, FULL or RESERVED state shows 0 even when real-time
   * data is not reliable. State values are matched as substrings.
   */
  val parkingFreeSpot = when {
    "CLOSED|FULL|RESERVED".toRegex().containsMatchIn(state) -> 0
    is_reliable && has_realtime && state != "UNKNOWN" -> free_standard_parking_spots
    else -> total_parking_spots
  }

  /**
   * Null means the numeric count is shown. CLOSED must match exactly, while FULL or RESERVED only
   * need to appear in the state; zero free standard spots also gives saturated.
   */
  val overrideParkingFreeSpotText = when {
    isRealtimeReliable() -> when {
      state == "CLOSED" -> R.string.parking_closed
      "FULL|RESERVED".toRegex().containsMatchIn(state) || free_standard_parking_spots <= 0 -> R.string.parking_saturated
      else -> null
    }

    else -> null
  }

  /**
   * Uses the same condition as isRealtimeReliable, so the label agrees with whether
   * parkingFreeSpot counts free spots or total places.
   */
  val placeRessource = if (is_reliable && has_realtime && state != "UNKNOWN") R.string.parking_free else R.string.parking_place

  /**
   * This pattern leaves out RESERVED, so a reserved parking still reports PRM spots.
   */
  var parkingFreePrmSpot = when {
    "CLOSED|FULL".toRegex().containsMatchIn(state) -> 0
    is_reliable && has_realtime && state != "UNKNOWN" -> free_prm_parking_spots
    else -> total_prm_parking_spots
  }

  val overrideParkingPmrFreeSpotText = when {
    isRealtimeReliable() -> when {
      state == "CLOSED" -> R.string.parking_closed
      "FULL".toRegex().containsMatchIn(state) || free_prm_parking_spots <= 0 || total_prm_parking_spots <= 0 -> R.string.parking_saturated
      else -> null
    }

    else -> null
  }

  /**
   * Index (0 to 10) into the drawable lists from the parking's occupancy rate,
   * 0 when no reliable real-time data is available
   *
   */
  val iconByRatio
    get() = if (isRealtimeReliable()) {
      // Example: a rate of 0.35 gives 4, and 1.0 or above gives 10. A rate of exactly 0.0 gives 0,
      // the same as when no reliable data exists.
      when {
        "CLOSED|FULL|RESERVED".toRegex().containsMatchIn(state) -> 10
        occupancy_rate != 0.0 -> when {
          occupancy_rate < 0.1 -> 1
          occupancy_rate < 0.2 -> 2
          occupancy_rate < 0.3 -> 3
          occupancy_rate < 0.4 -> 4
          occupancy_rate < 0.5 -> 5
          occupancy_rate < 0.6 -> 6
          occupancy_rate < 0.7 -> 7
          occupancy_rate < 0.8 -> 8
          // The second test extends this band up to just below 1, so rates from 0.8 to below 1 all
          // give 9.
          occupancy_rate < 0.9 || occupancy_rate < 1 -> 9
          else -> 10
        }

        else -> 0
      }
    } else {
      0
    }


  /**
   * total_free_spot is read from the real-time key total_standard_parking_spots. When is_reliable
   * is missing, optBoolean gives false, so real-time values are not used.
   */
  constructor(parkingJSON: JSONObject, parkingRealTimeJSON: JSONObject) : this(id = parkingJSON.optString("id"),
      name = parkingJSON.optString("name"),
      address = parkingJSON.optString("address"),
      city = parkingJSON.optString("city"),
      total_prm_parking_spots = parkingJSON.optInt("total_prm_parking_spots", 0),
      total_parking_spots = parkingJSON.optInt("total_standard_parking_spots", 0),
      has_realtime = parkingJSON.optBoolean("has_realtime"),
      is_reliable = parkingRealTimeJSON.optBoolean("is_reliable"),
      last_update = parkingRealTimeJSON.optString("last_update"),
      total_free_spot = parkingRealTimeJSON.optInt("total_standard_parking_spots"),
      free_prm_parking_spots = parkingRealTimeJSON.optInt("free_prm_parking_spots"),
      free_standard_parking_spots = parkingRealTimeJSON.optInt("free_standard_parking_spots"),
      occupancy_rate = parkingRealTimeJSON.optDouble("occupancy_rate"),
      prm_occupancy_rate = parkingRealTimeJSON.optDouble("prm_occupancy_rate"),
      state = parkingRealTimeJSON.optString("state"))

  /**
   * is_reliable keeps its default false, so every derived value takes its fallback: grey colour,
   * total counts and index 0.
   */
  constructor(parkingJSON: JSONObject) : this(id = parkingJSON.optString("id"),
      name = parkingJSON.optString("name"),
      total_prm_parking_spots = parkingJSON.optInt("total_prm_parking_spots", 0),
      total_parking_spots = parkingJSON.optInt("total_standard_parking_spots", 0),
      has_realtime = parkingJSON.optBoolean("has_realtime"))

  /**
   * Both lists hold 11 drawables indexed 0 to 10, matching the values iconByRatio can return.
   */
  companion object {
    private val pinkDrawableRatios = listOf(
        R.drawable.marker_parking_ratio_0_pink,
        R.drawable.marker_parking_ratio_10_pink,
        R.drawable.marker_parking_ratio_20_pink,
        R.drawable.marker_parking_ratio_30_pink,
        R.drawable.marker_parking_ratio_40_pink,
        R.drawable.marker_parking_ratio_50_pink,
        R.drawable.marker_parking_ratio_60_pink,
        R.drawable.marker_parking_ratio_70_pink,
        R.drawable.marker_parking_ratio_80_pink,
        R.drawable.marker_parking_ratio_90_pink,
        R.drawable.marker_parking_ratio_100_pink)

    private val drawableRatios = listOf(
        R.drawable.marker_parking_ratio_0,
        R.drawable.marker_parking_ratio_10,
        R.drawable.marker_parking_ratio_20,
        R.drawable.marker_parking_ratio_30,
        R.drawable.marker_parking_ratio_40,
        R.drawable.marker_parking_ratio_50,
        R.drawable.marker_parking_ratio_60,
        R.drawable.marker_parking_ratio_70,
        R.drawable.marker_parking_ratio_80,
        R.drawable.marker_parking_ratio_90,
        R.drawable.marker_parking_ratio_100)

    fun getDrawableList() = drawableRatios

    fun getDrawableListPink() = pinkDrawableRatios

    // A null index selects entry 0; an index outside 0 to 10 throws IndexOutOfBoundsException.
    fun getPinkIconByRatio(integer: Int?) = if (integer == null) getDrawableListPink()[0] else getDrawableListPink()[integer]

    fun getIconByRatio2(integer: Int?) = if (integer == null) getDrawableList()[0] else getDrawableList()[integer]
  }
}
