/*
 * Forwards each Unit signal only while the flag set at construction is false; a true flag
 * suppresses every emission.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

class BindFilterNotCollector
internal constructor(private val downstream: FlowCollector<Unit>, private val flag: Boolean) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (!flag) {
            downstream.emit(value)
        }
    }
}
