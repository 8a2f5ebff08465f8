/*
 * Builds the navigation actions that leave the favorites screen for the journey map, a schedule,
 * the line map, a place map or traffic info. Callers reach each action only through the companion
 * factories, which return the private data classes typed as NavDirections, so only actionId and
 * arguments are visible outside. Each class pairs a fixed action id with a Bundle that its
 * arguments getter rebuilds on every read from the values captured at construction. The Bundle
 * keys are the contract with the destination, which must read the same names.
 */
package fr.selberex.android.fragment.favorite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.selberex.android.R
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.Line
import fr.selberex.android.model.Place
import fr.selberex.android.rest.Schedule
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only holds the companion
 * factories.
 */
class FavoriteFragmentDirections private constructor() {
  private data class FavoriteToJourneyMap(
    public val journeyResult: JourneyResult
  ) : NavDirections {
    public override val actionId: Int = R.id.favorite_to_journey_map

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable. The test is on the class, not on the value, so every read takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(JourneyResult::class.java)) {
          result.putParcelable("journeyResult", this.journeyResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JourneyResult::class.java)) {
          result.putSerializable("journeyResult", this.journeyResult as Serializable)
        } else {
          // Reached only if JourneyResult implements neither interface, in which case every read
          // of arguments throws.
          throw UnsupportedOperationException(JourneyResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both values are required, and data class equality compares schedule and line together.
   */
  private data class FavoriteToSchedule(
    public val schedule: Schedule,
    public val line: Line
  ) : NavDirections {
    public override val actionId: Int = R.id.favorite_to_schedule

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Schedule::class.java)) {
          result.putParcelable("schedule", this.schedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Schedule::class.java)) {
          result.putSerializable("schedule", this.schedule as Serializable)
        } else {
          throw UnsupportedOperationException(Schedule::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Line is written only after Schedule succeeded, so if Schedule fits neither interface the
        // exception fires before this key is added.
        if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
          result.putParcelable("line", this.line as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
          result.putSerializable("line", this.line as Serializable)
        } else {
          throw UnsupportedOperationException(Line::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class FavoriteToMap(
    public val line: Line
  ) : NavDirections {
    public override val actionId: Int = R.id.favorite_to_map

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
          result.putParcelable("line", this.line as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
          result.putSerializable("line", this.line as Serializable)
        } else {
          throw UnsupportedOperationException(Line::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same shape as FavoriteToMap, but it carries a Place under the key place and targets its own
   * action id.
   */
  private data class FavoriteToMapWithPlace(
    public val place: Place
  ) : NavDirections {
    public override val actionId: Int = R.id.favorite_to_map_with_place

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable)
        } else {
          throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both fields are nullable, unlike the other actions here, so the destination must accept a
   * missing line or info.
   */
  private data class FavoriteToTraffic(
    public val line: Line?,
    public val info: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.favorite_to_traffic

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
          // The nullable cast lets a null line through. For example, FavoriteToTraffic(null, "x")
          // yields a Bundle whose line key maps to null and whose info key maps to x.
          result.putParcelable("line", this.line as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
          result.putSerializable("line", this.line as Serializable?)
        } else {
          throw UnsupportedOperationException(Line::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("info", this.info)
        return result
      }
  }

  /**
   * Each factory wraps its arguments unchanged in the matching private action.
   */
  public companion object {
    public fun actionFavoriteToJourneyMap(journeyResult: JourneyResult): NavDirections =
        FavoriteToJourneyMap(journeyResult)

    public fun actionFavoriteToSchedule(schedule: Schedule, line: Line): NavDirections =
        FavoriteToSchedule(schedule, line)

    public fun actionFavoriteToMap(line: Line): NavDirections = FavoriteToMap(line)

    public fun actionFavoriteToMapWithPlace(place: Place): NavDirections =
        FavoriteToMapWithPlace(place)

    public fun actionFavoriteToTraffic(line: Line?, info: String?): NavDirections =
        FavoriteToTraffic(line, info)
  }
}
