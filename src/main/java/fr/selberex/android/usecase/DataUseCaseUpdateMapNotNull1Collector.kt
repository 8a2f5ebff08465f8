/*
 * Emits the data only when b() returns a FullData with non-null data; any other result is dropped
 * without emitting.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject
import il.b_2

internal class DataUseCaseUpdateMapNotNull1Collector(private val collector: FlowCollector<DataJsonFullObject>) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        (value.b() as? DataResult.FullData)?.data?.let { collector.emit(it) }
    }
}
