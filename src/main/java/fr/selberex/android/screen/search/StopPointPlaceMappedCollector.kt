/*
 * Keeps only stop-category places from each API result and forwards that list downstream.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.common.model.ApiResult

class StopPointPlaceMappedCollector(
        private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result: ApiResult<List<Place>?> = value as ApiResult<List<Place>?>
        val stops: List<Place>? = result.data?.filter {
                place ->
            place.category == PlaceCategory.Stop
        }
        // Null data is still emitted as null rather than skipped; an empty list means no stops
        // matched.
        collector.emit(stops)
    }
}
