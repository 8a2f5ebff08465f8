/*
 * Builds the navigation actions that leave the GarneTia screen, each pairing a fixed action id
 * with a Bundle of arguments. Callers go through the companion factories, which return plain
 * NavDirections and keep the concrete classes private. The Bundle is rebuilt on every read of
 * arguments, and each argument type decides whether it goes in with putParcelable or
 * putSerializable.
 */
package fr.selberex.android.fragment.garnetia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.selberex.android.R
import fr.selberex.android.model.Line
import fr.selberex.android.model.Place
import fr.selberex.android.rest.Schedule
import java.io.Serializable

/**
 * The private constructor means this type only groups its nested actions and companion factories
 * and is never instantiated.
 */
class GarneTiaFragmentDirections private constructor() {
  /**
   * Carries a nullable Line: a null line is still written under "line" as a null value rather than
   * being left out of the Bundle.
   */
  private data class ActionGarneTiaFragmentToTrafficInfoFragment(
    private val line: Line?
  ) : NavDirections {
    override val actionId: Int = R.id.action_garneTiaFragment_to_trafficInfoFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // The check is made on the Line class, not on the instance, so every read takes the same
      // branch; if Line implements neither interface, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
        result.putParcelable("line", this.line as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
        result.putSerializable("line", this.line as Serializable?)
      } else {
        throw UnsupportedOperationException(Line::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * As a data class, two instances holding equal places compare equal; the Place is non-null, so
   * the cast below never meets null.
   */
  private data class GarneTiaAreaToMap(
    private val place: Place
  ) : NavDirections {
    override val actionId: Int = R.id.near_stop_area_to_map

    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
        result.putParcelable("place", this.place as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
        result.putSerializable("place", this.place as Serializable)
      } else {
        throw UnsupportedOperationException(Place::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Writes two entries into one Bundle, "schedule" first and then "line"; if Schedule fails its
   * type check, the exception is thrown before the line is added, so no partial Bundle is
   * returned.
   */
  private data class NearToSchedule(
    private val schedule: Schedule,
    private val line: Line
  ) : NavDirections {
    override val actionId: Int = R.id.near_to_schedule

    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Schedule::class.java)) {
        result.putParcelable("schedule", this.schedule as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Schedule::class.java)) {
        result.putSerializable("schedule", this.schedule as Serializable)
      } else {
        throw UnsupportedOperationException(Schedule::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
        result.putParcelable("line", this.line as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
        result.putSerializable("line", this.line as Serializable)
      } else {
        throw UnsupportedOperationException(Line::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NearToMap(
    private val line: Line
  ) : NavDirections {
    override val actionId: Int = R.id.near_to_map

    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
        result.putParcelable("line", this.line as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
        result.putSerializable("line", this.line as Serializable)
      } else {
        throw UnsupportedOperationException(Line::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NavigateToSearch(
    private val stopAreaOnly: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_search

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // A Boolean goes into the Bundle directly, so no Parcelable or Serializable check is needed;
      // for example navigateToSearch(true) yields a Bundle whose "stopAreaOnly" is true.
      result.putBoolean("stopAreaOnly", this.stopAreaOnly)
      return result
    }
  }

  /**
   * Each factory only wraps its parameters in a new action object; no Bundle is built and no type
   * is checked until arguments is read.
   */
  companion object {
    fun actionGarneTiaFragmentToTrafficInfoFragment(line: Line?): NavDirections =
        ActionGarneTiaFragmentToTrafficInfoFragment(line)

    fun garneTiaAreaToMap(place: Place): NavDirections = GarneTiaAreaToMap(place)

    fun nearToSchedule(schedule: Schedule, line: Line): NavDirections =
        NearToSchedule(schedule, line)

    fun nearToMap(line: Line): NavDirections = NearToMap(line)

    fun navigateToSearch(stopAreaOnly: Boolean): NavDirections = NavigateToSearch(stopAreaOnly)
  }
}
