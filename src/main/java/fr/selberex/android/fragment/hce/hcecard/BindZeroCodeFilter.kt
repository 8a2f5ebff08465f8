package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindZeroCodeFilter(
    private val source: Flow<Int>
    ) :Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object: FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // Only zero passes. Any other count, negative included, is dropped, so downstream
                // only hears when the value is zero.
                if (value == 0) {
                    collector.emit(value)
                }
            }
        })
    }
}
