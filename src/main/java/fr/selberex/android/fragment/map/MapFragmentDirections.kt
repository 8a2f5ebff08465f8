/*
 * Builds the navigation requests that the map screen hands to the Navigation component. Each
 * public factory in the companion returns a NavDirections that pairs a destination action id with,
 * where needed, a Bundle of arguments. Actions without arguments use ActionOnlyNavDirections
 * directly. The private classes hold typed values and build a fresh Bundle each time arguments is
 * read. The argument keys are fixed strings ("planner", "line", "directLogin", "notifData",
 * "stopArea", "stopPoint", "entrance"), so any code that reads them back must use the same
 * spelling.
 */
package fr.selberex.android.fragment.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.Line
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers reach every action
 * through the companion factories.
 */
class MapFragmentDirections private constructor() {
    //MapFragment -> JourneyFormFragment
    private class ToJourneyFormAction(val planner: JourneyPlannerModel?) : NavDirections {
        override val actionId = R.id.action_mapFragment_to_journeyFormFragment

        /**
         * The Bundle is rebuilt on every read, so later changes inside the planner object show up
         * in the next read. A null planner is still written under the key, with a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The test is on the declared class, not the instance, so the same branch is taken
                // every time. Parcelable wins if the model implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(JourneyPlannerModel::class.java)) {
                    result.putParcelable("planner", planner as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(JourneyPlannerModel::class.java)) {
                    result.putSerializable("planner", planner as Serializable?)
                } else {
                    // This is reached only when the model implements neither interface. The
                    // exception is raised when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        "${JourneyPlannerModel::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }

                return result
            }

        @Suppress("RedundantIf")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToJourneyFormAction) return false

            if (planner != other.planner) return false

            return true
        }

        /**
         * A null planner hashes to 0, which agrees with equals treating two null planners as
         * equal.
         */
        override fun hashCode(): Int {
            return planner?.hashCode() ?: 0
        }

        override fun toString(): String = "ActionMapFragmentToJourneyFormFragment(planner=$planner)"
    }

    /**
     * Follows the same pattern as the journey action, but with a Line under the key "line" and the
     * navigate_to_traffic action id.
     */
    private class NavigateToTrafficAction(val line: Line?) : NavDirections {
        override val actionId = R.id.navigate_to_traffic

        override val arguments: Bundle
            get() {
                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(Line::class.java)) {
                    result.putParcelable("line", line as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Line::class.java)) {
                    result.putSerializable("line", line as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        "${Line::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }

                return result
            }

        @Suppress("RedundantIf")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToTrafficAction) return false

            if (line != other.line) return false

            return true
        }

        override fun hashCode(): Int {
            return line?.hashCode() ?: 0
        }

        override fun toString(): String = "NavigateToTraffic(line=$line)"
    }

    /**
     * Carries a plain Boolean, so no type check is needed and the value is always present in the
     * Bundle.
     */
    private class OpenConnectionAction(val directLogin: Boolean) : NavDirections {
        override val actionId = R.id.action_open_connection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("directLogin", directLogin)
                return result
            }

        @Suppress("RedundantIf")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenConnectionAction) return false

            if (directLogin != other.directLogin) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is 1 for true and 0 for false, matching the Boolean comparison in equals.
            return if (directLogin) 1 else 0
        }

        override fun toString(): String = "ActionOpenConnection(directLogin=$directLogin)"
    }

    /**
     * Carries an optional string for the notification destination.
     */
    private class NotificationAction(val notifData: String?) : NavDirections {
        override val actionId = R.id.action_notification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null notifData is stored as a null mapping under "notifData"; the key is not
                // left out.
                result.putString("notifData", notifData)
                return result
            }

        @Suppress("RedundantIf")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationAction) return false

            if (notifData != other.notifData) return false

            return true
        }

        override fun hashCode(): Int {
            return notifData?.hashCode() ?: 0
        }

        override fun toString(): String = "ActionNotification(notifData=$notifData)"
    }

    /**
     * Holds three independent optional values, each checked separately for Parcelable or
     * Serializable. If a type implements neither, the exception stops the Bundle before the later
     * keys are added.
     */
    private class ToGarnetiaResultsAction(
        private val stopArea: StopArea?,
        private val stopPoint: StopPoint?,
        private val entrance: Entrance?
    ) : NavDirections {
        override val actionId = R.id.to_garnetia_results

        override val arguments: Bundle
            get() {
                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(StopArea::class.java)) {
                    result.putParcelable("stopArea", stopArea as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StopArea::class.java)) {
                    result.putSerializable("stopArea", stopArea as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        "${StopArea::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(StopPoint::class.java)) {
                    result.putParcelable("stopPoint", stopPoint as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StopPoint::class.java)) {
                    result.putSerializable("stopPoint", stopPoint as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        "${StopPoint::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(Entrance::class.java)) {
                    result.putParcelable("entrance", entrance as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Entrance::class.java)) {
                    result.putSerializable("entrance", entrance as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        "${Entrance::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }

                return result
            }

        @Suppress("RedundantIf")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToGarnetiaResultsAction) return false

            // Fields are compared in the same order they are hashed; any single difference makes
            // the actions unequal.
            if (stopArea != other.stopArea) return false
            if (stopPoint != other.stopPoint) return false
            if (entrance != other.entrance) return false

            return true
        }

        /**
         * The three hashes are folded in field order with the multiplier 31, and null fields count
         * as 0. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = stopArea?.hashCode() ?: 0
            result = 31 * result + (stopPoint?.hashCode() ?: 0)
            result = 31 * result + (entrance?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ToGarnetiaResults(stopArea=$stopArea, stopPoint=$stopPoint, entrance=$entrance)"
    }

    /**
     * These factories are the only way to obtain the private action classes. Each call returns a
     * new object.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
         */
        fun openInformation(): NavDirections = ActionOnlyNavDirections(R.id.action_information)

        fun openLinesMapping(): NavDirections = ActionOnlyNavDirections(R.id.action_linesMapping)

        fun openAccessSubway(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapFragment_to_accessSubwayFragment)

        fun openFavorites(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapFragment_to_favoriteFragment)

        /**
         * The planner is passed through unchanged. A null value still produces a "planner" key
         * that maps to null.
         */
        fun openJourneyPlanner(planner: JourneyPlannerModel?): NavDirections = ToJourneyFormAction(planner)

        fun openGarneTia(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapFragment_to_garneTiaFragment)

        fun openParking(): NavDirections = ActionOnlyNavDirections(R.id.action_mapFragment_to_parking)

        fun openNotification(notifData: String?): NavDirections = NotificationAction(notifData)

        fun openConnection(directLogin: Boolean): NavDirections = OpenConnectionAction(directLogin)

        fun openSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_open_settings)

        fun openPreHome(): NavDirections = ActionOnlyNavDirections(R.id.action_preHomeFragment)

        fun openProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionProfile)

        fun openBikeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_bike_fragment)

        fun openSearch(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_search)

        /**
         * The line may be null; the resulting Bundle then holds "line" mapped to null.
         */
        fun openTraffic(line: Line?): NavDirections = NavigateToTrafficAction(line)

        fun openTutorial(): NavDirections = ActionOnlyNavDirections(R.id.startTutorial)

        /**
         * Any of the three may be null; each key is written, with null for an absent value.
         */
        fun openGarnetiaResults(
            stopArea: StopArea?,
            stopPoint: StopPoint?,
            entrance: Entrance?
        ): NavDirections = ToGarnetiaResultsAction(stopArea, stopPoint, entrance)
    }
}
