/*
 * Builds navigation actions that lead from the parking-ride screen to the map. The companion
 * factories return NavDirections objects, each of which pairs a navigation-graph action id with an
 * arguments Bundle. Each argument is stored under a fixed key as Parcelable if its class
 * implements that interface, else as Serializable. If it implements neither, reading arguments
 * throws UnsupportedOperationException. The constructor and the data classes are private, so
 * callers can only go through the factories, and data class equality compares the argument values.
 */
package fr.selberex.android.fragment.parkingride

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.selberex.android.R
import fr.selberex.android.fragment.map.MapState
import fr.selberex.android.model.Place
import java.io.Serializable

class ParkingRideFragmentDirections private constructor() {
  private data class ActionTrafficParkingRideToMapFragment(
    val mapState: MapState
  ) : NavDirections {
    override val actionId: Int = R.id.action_traffic_parking_ride_to_mapFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // The check runs against the declared class on every arguments read; the key "mapState" must
      // match the argument name the destination reads.
      if (Parcelable::class.java.isAssignableFrom(MapState::class.java)) {
        result.putParcelable("mapState", this.mapState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MapState::class.java)) {
        result.putSerializable("mapState", this.mapState as Serializable)
      } else {
        throw UnsupportedOperationException(MapState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries both a place and a map state for the map destination, under the keys "place" and
   * "mapState".
   */
  private data class ParkingToMapWithPlace(
    val place: Place,
    val mapState: MapState
  ) : NavDirections {
    override val actionId: Int = R.id.parking_to_map_with_place

    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
        result.putParcelable("place", this.place as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
        result.putSerializable("place", this.place as Serializable)
      } else {
        throw UnsupportedOperationException(Place::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Place is written first, so if Place fails the type check the exception is thrown before
      // mapState is added.
      if (Parcelable::class.java.isAssignableFrom(MapState::class.java)) {
        result.putParcelable("mapState", this.mapState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MapState::class.java)) {
        result.putSerializable("mapState", this.mapState as Serializable)
      } else {
        throw UnsupportedOperationException(MapState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Returned as NavDirections so the concrete private types stay hidden.
   */
  companion object {
    fun actionTrafficParkingRideToMapFragment(mapState: MapState): NavDirections =
        ActionTrafficParkingRideToMapFragment(mapState)

    fun parkingToMapWithPlace(place: Place, mapState: MapState): NavDirections =
        ParkingToMapWithPlace(place, mapState)
  }
}
