/*
 * Turns each upstream Int, used as a drawable resource id, into that Drawable through
 * ContextCompat.getDrawable and passes it to the wrapped downstream collector.
 */
package fr.selberex.android.fragment.garnetia

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

class CellPassageDrawableMapCollector(
    private val downstream: FlowCollector<Drawable?>,
    private val context: Context
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        downstream.emit(ContextCompat.getDrawable(context, value))
    }
}
