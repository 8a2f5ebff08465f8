package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject
import il.b_2

/**
 * A [Flow] operator which emits the full data of each result, skipping results that carry none.
 */
internal class DataUseCaseUpdateMapNotNull1(private val upstream: Flow<b_2>) : Flow<DataJsonFullObject> {

    /**
     * May emit fewer values than upstream, because results that are not full data, or carry null
     * data, produce nothing.
     */
    override suspend fun collect(collector: FlowCollector<DataJsonFullObject>) = upstream.collect(DataUseCaseUpdateMapNotNull1Collector(collector))
}
