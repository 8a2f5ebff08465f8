/*
 * Passes Unit signals on only while the fragment's NavController has mapFragment as its current
 * destination, and a null destination or any other screen drops the signal.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapDestinationFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val fragment: MapFragment
) : FlowCollector<Unit>
{
    override suspend fun emit(value: Unit)
    {
        if (
            fragment.findNavController().currentDestination?.id == R.id.mapFragment
        ) {
            collector.emit(value)
        }
    }
}
