package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

/**
 * A [Flow] operator which maps each [DataJsonFullObject] to its networks.
 */
internal class DataUseCaseUpdateNetworksMap(private val upstream: Flow<DataJsonFullObject>) : Flow<List<*>?> {

    /**
     * Element type is unchecked and the emitted list may be null; downstream must cast and
     * null-check.
     */
    override suspend fun collect(collector: FlowCollector<List<*>?>) =
        upstream.collect(DataUseCaseUpdateNetworksMapCollector(collector))
}
