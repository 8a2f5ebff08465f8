/*
 * Builds the navigation actions that leave the journey form. Each companion factory wraps its
 * argument in a private NavDirections data class, so callers only ever see the interface. The
 * actionId picks the destination, and the arguments getter packs the value into a fresh Bundle
 * each time it is read. The keys "isDestination" and "journeyResult" must match the names the
 * target destinations read back.
 */
package fr.selberex.android.fragment.journey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.selberex.android.R
import fr.selberex.android.model.JourneyResult
import java.io.Serializable

public class JourneyFormFragmentDirections private constructor() {
  private data class NavigateToSearch(
    public val isDestination: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_search

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDestination", this.isDestination)
        return result
      }
  }

  private data class JourneyToMap(
    public val journeyResult: JourneyResult
  ) : NavDirections {
    public override val actionId: Int = R.id.journey_to_map

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The JourneyResult class is checked at runtime and Parcelable is tried before
        // Serializable. A class that implements neither makes every read of arguments throw, not
        // the factory call.
        if (Parcelable::class.java.isAssignableFrom(JourneyResult::class.java)) {
          result.putParcelable("journeyResult", this.journeyResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JourneyResult::class.java)) {
          result.putSerializable("journeyResult", this.journeyResult as Serializable)
        } else {
          throw UnsupportedOperationException(JourneyResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionNavigateToSearch(isDestination: Boolean): NavDirections =
        NavigateToSearch(isDestination)

    public fun actionJourneyToMap(journeyResult: JourneyResult): NavDirections =
        JourneyToMap(journeyResult)
  }
}
