/*
 * Collector that calls A0 on the binding's downArrowMotionLayout for each Int received, whatever
 * the value.
 */
package fr.selberex.android.fragment.garnetia

import app.databinding.CellPassageTadItemBinding
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage8(private val binding: CellPassageTadItemBinding) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        binding.downArrowMotionLayout.A0()
    }
}
