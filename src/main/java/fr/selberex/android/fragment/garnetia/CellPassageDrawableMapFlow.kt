/*
 * Maps a flow of resource ids to a flow of drawables. Each collect subscribes to upstream again
 * and wraps the caller's collector in a CellPassageDrawableMapCollector that uses the stored
 * context.
 */
package fr.selberex.android.fragment.garnetia

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CellPassageDrawableMapFlow(
    private val upstream: Flow<Int>,
    private val context: Context
) : Flow<Drawable?> {
    override suspend fun collect(collector: FlowCollector<Drawable?>) {
        upstream.collect(CellPassageDrawableMapCollector(collector, context))
    }
}
