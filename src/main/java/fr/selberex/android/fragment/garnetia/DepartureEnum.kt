/*
 * Holds a departure lookup's outcome: a stop area schedule with optional distance, or an Int
 * error.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.rest.StopAreaSch

sealed class DepartureEnum {

    data class Success(
        val stopAreaSch: StopAreaSch,
        val distance: Float?
    ) : DepartureEnum()

    data class Error(val errorMsg: Int) : DepartureEnum()
}
