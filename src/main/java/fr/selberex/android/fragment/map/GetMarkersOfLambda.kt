/*
 * Suspending callback that passes each list of marker items to setMarkers on the view model.
 */
package fr.selberex.android.fragment.map

internal class GetMarkersOfLambda(private val viewModel: OldMapViewModel) : suspend (List<MapMarkerItem>) -> Unit {

    override suspend fun invoke(items: List<MapMarkerItem>) {

        viewModel.setMarkers(items)
    }
}
