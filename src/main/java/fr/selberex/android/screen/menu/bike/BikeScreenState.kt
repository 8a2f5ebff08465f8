/*
 * The bike screen's states: four singleton cases without data, and Content, which holds untyped
 * lists of cells, pois and stations.
 */
package fr.selberex.android.screen.menu.bike

sealed class BikeScreenState {
    data object Loading : BikeScreenState()
    data object Error : BikeScreenState()
    data object NoGPS : BikeScreenState()
    data object TooFar : BikeScreenState()

    class Content(
        val cells: List<Any?>,
        val pois: List<Any?>,
        val stations: List<Any?>,
    ) : BikeScreenState()
}
