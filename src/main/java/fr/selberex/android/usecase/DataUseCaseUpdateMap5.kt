package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

/**
 * A [Flow] operator which maps each [DataJsonFullObject] to pairs of stop area id and stop points.
 */
internal class DataUseCaseUpdateMap5(private val upstream: Flow<DataJsonFullObject>) : Flow<List<Pair<String, List<String>>>> {

    /**
     * Collection is cold: each call subscribes to upstream again, and every upstream value yields
     * exactly one emitted list, even when it is empty.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<String, List<String>>>>) =
        upstream.collect(DataUseCaseUpdateMap5Collector(collector))
}
