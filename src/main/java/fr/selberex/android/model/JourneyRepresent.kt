/*
 * Marks the journey date as a departure or arrival time; value is the text passed on to
 * JourneyPlanner.
 */
package fr.selberex.android.model

enum class JourneyRepresent(val value: String) {
    DEPARTURE("departure"),
    ARRIVAL("arrival")
}
