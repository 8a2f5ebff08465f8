/*
 * Forwards each marker list to the given model's highlightMarkers.
 */
package fr.selberex.android.fragment.map

internal class MarkersOfLambda(private val model: MapViewModel) {
    suspend operator fun invoke(markers: List<MarkerModel>) {
        return model.highlightMarkers(markers)
    }
}
