/*
 * Passes each object's items downstream, one emission per object.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonUpObject

internal class DataUseCaseUpdatePoisMapCollector(private val collector: FlowCollector<List<*>>) :
    FlowCollector<DataJsonUpObject> {
    /**
     * Null items become an empty list.
     */
    override suspend fun emit(value: DataJsonUpObject) = collector.emit(value.items.orEmpty())
}
