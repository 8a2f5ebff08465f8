package fr.selberex.android.fragment.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.FlowCollector

// Turns every received communication into a Unit signal.
class BindCommunicationSignalCollector(private val downstream: FlowCollector<Unit>) :
        FlowCollector<Communication> {
    /**
     * The communication content is discarded; only its arrival matters, so equal values still
     * signal.
     */
    override suspend fun emit(value: Communication) {
        downstream.emit(Unit)
    }
}
