/*
 * Adapts a flow of id strings into a flow of the favorites found for them, lazily, on collect.
 */
package fr.selberex.android.fragment.map

import favorites.FavoriteInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of ids to their favorites.
 */
class FavoriteFromIdFlow(private val source: Flow<String>, private val model: OldMapViewModel) : Flow<FavoriteInfo> {

    override suspend fun collect(collector: FlowCollector<FavoriteInfo>) {
        // Each collect call re-collects the source, and ids with no favorite emit nothing
        // downstream.
        source.collect(FavoriteFromIdCollector<String>(collector, model))
    }
}
