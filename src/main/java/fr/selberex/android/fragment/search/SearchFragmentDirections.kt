/*
 * Builds the navigation actions that leave the search screen: one to the results destination with
 * an optional stop area and stop point, and one to the map with a place. Each read of arguments
 * packs the values into a new Bundle. It picks putParcelable or putSerializable by checking the
 * model class at runtime, and throws UnsupportedOperationException if the class implements
 * neither. Value-based equals and hashCode make two actions with equal arguments compare equal.
 */
package fr.selberex.android.fragment.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.selberex.android.R.id as NavigationIds
import fr.selberex.android.model.Place
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import java.io.Serializable

/**
 * The private constructor means actions are obtained only through the companion factory functions.
 */
class SearchFragmentDirections private constructor() {
    companion object {
        public fun toGarnetiaResultsAction(stopArea: StopArea?, stopPoint: StopPoint?):
                NavDirections = ToGarnetiaResultsAction(stopArea, stopPoint)

        public fun toMapAction(place: Place): NavDirections = ToMapAction(place)
    }

    /**
     * Both fields may be null; the nullable casts below then store a null entry under the key
     * instead of leaving the key out.
     */
    private class ToGarnetiaResultsAction(
        private val stopArea: StopArea?,
        private val stopPoint: StopPoint?
    ) : NavDirections {
        public override val arguments: Bundle
            get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so a null stopArea takes the
            // same branch.
            if (Parcelable::class.java.isAssignableFrom(StopArea::class.java)) {
                result.putParcelable("stopArea", this.stopArea as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StopArea::class.java)) {
                result.putSerializable("stopArea", this.stopArea as Serializable?)
            } else {
                throw UnsupportedOperationException(StopArea::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(StopPoint::class.java)) {
                result.putParcelable("stopPoint", this.stopPoint as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StopPoint::class.java)) {
                result.putSerializable("stopPoint", this.stopPoint as Serializable?)
            } else {
                throw UnsupportedOperationException(StopPoint::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        /**
         * Fixed action id from R.id, which the NavController uses to find the target destination.
         */
        public override val actionId: Int = NavigationIds.to_garnetia_results

        /**
         * Two actions are equal when both stopArea and stopPoint are equal, with null matching
         * null.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ToGarnetiaResultsAction) {
                return false
            }
            if (this.stopArea != other.stopArea) {
                return false
            }
            if (this.stopPoint != other.stopPoint) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Combines the two hashes with a multiplier of 31, and null hashes to 0. For example,
            // a stopArea hash of 2 and a null stopPoint give 31 * 2 + 0 = 62.
            var result = stopArea?.hashCode() ?: 0
            result = 31 * result + (stopPoint?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "ToGarnetiaResults(stopArea=" + stopArea + ", stopPoint=" + stopPoint +
                ")"
        }
    }

    /**
     * Unlike the results action, place is non-null, so the casts below are to non-null types.
     */
    private class ToMapAction(
        private val place: Place
    ) : NavDirections {
        public override val arguments: Bundle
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

            return result
        }

        public override val actionId: Int = NavigationIds.to_map

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ToMapAction) {
                return false
            }
            if (this.place != other.place) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Delegates to Place.hashCode, which keeps it consistent with equals, since equals
            // compares only place.
            return place.hashCode()
        }

        public override fun toString(): String {
            return "ToMap(place=" + place + ")"
        }
    }
}
