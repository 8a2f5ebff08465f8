/*
 * Forwards each bitmap downstream only if fragment.lifecycle.isAtLeastStarted is true when the
 * bitmap arrives; otherwise the bitmap is dropped and not kept for later.
 */
package fr.selberex.android.fragment.map

import app.common.BitmapHolder
import app.text.format.isAtLeastStarted
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentOnCreateFilter7Collector(
    private val downstream: FlowCollector<BitmapHolder>,
    private val fragment: OldMapFragment,
) : FlowCollector<BitmapHolder> {
    override suspend fun emit(
        value: BitmapHolder,
    ) {
        val it: BitmapHolder = value
        if (fragment.lifecycle.isAtLeastStarted) {
            downstream.emit(it)
        }
    }
}
