/*
 * Maps each Boolean to a favorite drawable resource id and emits it downstream: true gives
 * favorite_yellow, false gives favorite_empty_white, and no value is dropped.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class CellPassageMapNotNullCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(
            if (value) {
                R.drawable.favorite_yellow
            } else {
                R.drawable.favorite_empty_white
            }
        )
    }
}
