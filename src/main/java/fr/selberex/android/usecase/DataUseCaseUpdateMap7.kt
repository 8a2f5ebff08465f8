package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

/**
 * A [Flow] operator which maps each [DataJsonFullObject] to pairs of line short name and geometries.
 */
internal class DataUseCaseUpdateMap7(private val upstream: Flow<DataJsonFullObject>) : Flow<List<Pair<String, List<String>?>>> {

    /**
     * Unlike the stop area mappers, the second element of each pair may be null, so consumers must
     * handle it.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<String, List<String>?>>>) =
        upstream.collect(DataUseCaseUpdateMap7Collector(collector))
}
