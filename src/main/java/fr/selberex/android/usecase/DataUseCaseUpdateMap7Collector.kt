/*
 * Emits, for each full data object, a list pairing every line's short name with its geometries,
 * which may be null.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

internal class DataUseCaseUpdateMap7Collector(private val collector: FlowCollector<List<Pair<String, List<String>?>>>) :
    FlowCollector<DataJsonFullObject> {
    override suspend fun emit(value: DataJsonFullObject) =
        collector.emit(value.lines.map { it.shortName to it.geometries })
}
