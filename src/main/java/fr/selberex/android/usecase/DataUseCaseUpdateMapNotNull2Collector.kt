/*
 * Emits the data only when b() returns an UpData whose data is non-null; every other result emits
 * nothing.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonUpObject
import il.b_2

internal class DataUseCaseUpdateMapNotNull2Collector(private val collector: FlowCollector<DataJsonUpObject>) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        (value.b() as? DataResult.UpData)?.data?.let { collector.emit(it) }
    }
}
