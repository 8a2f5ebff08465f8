/*
 * Builds the navigation actions that leave the result screen: traffic info, map, schedule with or
 * without a Schedule, and stop area. Each private data class pairs a fixed action id with a Bundle
 * that is rebuilt on every read of arguments. Only the companion factories create these classes,
 * and they return plain NavDirections. Argument types are checked per class, so a Line, Place or
 * Schedule that is neither Parcelable nor Serializable makes every read of arguments throw.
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
 * Navigation actions leaving the near stop result screen; several reuse the same action ids and
 * argument keys as GarneTiaFragmentDirections.
 */
class GarneTiaResultFragmentDirections private constructor() {
  /**
   * Takes a nullable Line, so traffic info can be opened without one; a null line is then stored
   * under "line" as a null value.
   */
  private data class ActionGarneTiaFragmentToTrafficInfoFragment(
    private val line: Line?
  ) : NavDirections {
    /**
     * Shares its action id with the matching action in GarneTiaFragmentDirections, so both screens
     * need that action defined in their navigation graph.
     */
    override val actionId: Int = R.id.action_garneTiaFragment_to_trafficInfoFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // The test is made on the Line class, so every call takes the same branch whatever the
      // instance holds.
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
   * Uses the same action id and "line" key as NearToMap in GarneTiaFragmentDirections, with a
   * required, non-null Line.
   */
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

  /**
   * Fills "schedule" before "line" in one Bundle; a failed check on Schedule throws before the
   * line is written.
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

  /**
   * Takes the same Place argument as the map action in GarneTiaFragmentDirections but opens
   * near_to_stop_area.
   */
  private data class NearToStopArea(
    private val place: Place
  ) : NavDirections {
    /**
     * Of the actions here, only this one carries a Place, so its Bundle holds just the "place"
     * key.
     */
    override val actionId: Int = R.id.near_to_stop_area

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
   * Like NearToMap it carries only a required Line under "line", but with the
   * near_to_schedule_line id; unlike NearToSchedule, it sends no Schedule.
   */
  private data class NearToScheduleLine(
    private val line: Line
  ) : NavDirections {
    override val actionId: Int = R.id.near_to_schedule_line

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

  /**
   * These factories are the only way to create the private actions; each call builds a new object,
   * and nothing is checked until arguments is read.
   */
  companion object {
    fun actionGarneTiaFragmentToTrafficInfoFragment(line: Line?): NavDirections =
        ActionGarneTiaFragmentToTrafficInfoFragment(line)

    fun nearToMap(line: Line): NavDirections = NearToMap(line)

    fun nearToSchedule(schedule: Schedule, line: Line): NavDirections =
        NearToSchedule(schedule, line)

    fun nearToStopArea(place: Place): NavDirections = NearToStopArea(place)

    fun nearToScheduleLine(line: Line): NavDirections = NearToScheduleLine(line)
  }
}
