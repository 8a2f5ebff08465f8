package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonUpObject
import il.b_2

/**
 * A [Flow] operator which emits the update data of each result, skipping results that carry none.
 */
internal class DataUseCaseUpdateMapNotNull2(private val upstream: Flow<b_2>) : Flow<DataJsonUpObject> {

    /**
     * May emit fewer values than upstream, because results that are not update data, or carry null
     * data, produce nothing.
     */
    override suspend fun collect(collector: FlowCollector<DataJsonUpObject>) = upstream.collect(DataUseCaseUpdateMapNotNull2Collector(collector))
}
