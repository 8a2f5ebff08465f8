/*
 * Forwards each full data object as one list pairing every stop area's id with its entrances; no
 * stop areas emits an empty list.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

internal class DataUseCaseUpdateMap6Collector(private val collector: FlowCollector<List<Pair<String, List<String>>>>) :
    FlowCollector<DataJsonFullObject> {
    override suspend fun emit(value: DataJsonFullObject) =
        collector.emit(value.stopAreas.map { it.id to it.entrances })
}
