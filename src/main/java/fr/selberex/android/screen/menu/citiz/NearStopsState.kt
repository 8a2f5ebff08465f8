/*
 * Lists the states of the nearby-station lookup that CitizScreen renders.
 */
package fr.selberex.android.screen.menu.citiz

import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.Place

sealed class NearStopsState {
    data object Loading : NearStopsState()
    /**
     * CitizScreen pairs cells and stations by index.
     */
    class Loaded(
        val cells: List<Place>,
        val stations: List<CitizStation>
    ) : NearStopsState()

    data object TooFar : NearStopsState()
    data object NoGPS : NearStopsState()
}
