/*
 * Maps each upstream connectivity status to whatever read state the model's current state produces
 * for it.
 */
package fr.selberex.android.passeasy.presentation.models.read

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ConnectivityStatusMapFlow(
    private val source: Flow<ConnectivityStatus>,
    private val model: ReadViewModel,
) : Flow<ReadState?> {
    override suspend fun collect(collector: FlowCollector<ReadState?>) {
        // readState is read anew for each element; when it is null, null is emitted downstream.
        source.collect { data -> collector.emit(model.readState.value?.onConnectivityStatusChanged(data)) }
    }
}
