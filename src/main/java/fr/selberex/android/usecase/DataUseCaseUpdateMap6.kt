package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

/**
 * A [Flow] operator which maps each [DataJsonFullObject] to pairs of stop area id and entrances.
 */
internal class DataUseCaseUpdateMap6(private val upstream: Flow<DataJsonFullObject>) : Flow<List<Pair<String, List<String>>>> {

    /**
     * Each collect subscribes upstream afresh; one list is emitted per upstream value, so an empty
     * stopAreas gives an empty list.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<String, List<String>>>>) =
        upstream.collect(DataUseCaseUpdateMap6Collector(collector))
}
