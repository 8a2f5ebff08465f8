package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonUpObject

/**
 * A [Flow] operator which maps each [DataJsonUpObject] to its items, or an empty list when there are none.
 */
internal class DataUseCaseUpdatePoisMap(private val upstream: Flow<DataJsonUpObject>) : Flow<List<*>> {

    /**
     * Never emits null: a missing items value becomes an empty list, one emission per upstream
     * value.
     */
    override suspend fun collect(collector: FlowCollector<List<*>>) =
        upstream.collect(DataUseCaseUpdatePoisMapCollector(collector))
}
