/*
 * Checks the navigation controller on every message and forwards it unchanged when the current
 * destination is the map.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import fr.selberex.android.model.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values only while the map is the current navigation destination.
 */
class MapFragmentMessageDestinationFilterCollector(
    private val collector: FlowCollector<Message>,
    private val fragment: MapFragment
) : FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        // findNavController throws IllegalStateException when the fragment has no navigation host,
        // so emit fails then.
        val destination = fragment.findNavController().currentDestination
        if (destination?.id == R.id.mapFragment) {
            collector.emit(value)
        }
    }
}
