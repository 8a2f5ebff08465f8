/*
 * Forwards only null elements from the wrapped flow, so collectors receive null each time the
 * source emits null and nothing for any FavoriteInfo.
 */
package fr.selberex.android.fragment.map

import favorite.FavoriteInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelSpecialFilter8(private val source: Flow<FavoriteInfo?>) : Flow<FavoriteInfo?> {
    override suspend fun collect(collector: FlowCollector<FavoriteInfo?>) {
        source.collect { value ->
            if (value == null) {
                collector.emit(value)
            }
        }
    }


}
