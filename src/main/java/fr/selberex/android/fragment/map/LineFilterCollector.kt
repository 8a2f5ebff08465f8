/*
 * Forwards each Line to the wrapped collector only while the fragment's navigation controller
 * reports the map destination as current.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.FlowCollector

class LineFilterCollector(
    private val collector: FlowCollector<Line>,
    private val fragment: MapFragment
) : FlowCollector<Line> {

    override suspend fun emit(value: Line) {
        // A null current destination gives a null id, which never matches, so the line is dropped.
        if (fragment.findNavController().currentDestination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
