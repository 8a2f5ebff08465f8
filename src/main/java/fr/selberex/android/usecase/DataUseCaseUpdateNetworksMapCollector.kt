/*
 * Passes each object's networks to the wrapped downstream collector, one emission per object.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.DataJsonFullObject

internal class DataUseCaseUpdateNetworksMapCollector(private val collector: FlowCollector<List<*>?>) :
    FlowCollector<DataJsonFullObject> {
    /**
     * Null networks are passed on unchanged.
     */
    override suspend fun emit(value: DataJsonFullObject) = collector.emit(value.networks)
}
