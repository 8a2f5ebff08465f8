/*
 * Forwards each full data object downstream as one list pairing every stop area's id with its stop
 * points, in order.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

internal class DataUseCaseUpdateMap5Collector(private val collector: FlowCollector<List<Pair<String, List<String>>>>) :
    FlowCollector<DataJsonFullObject> {
    override suspend fun emit(value: DataJsonFullObject) =
        collector.emit(value.stopAreas.map { it.id to it.stopPoints })
}
