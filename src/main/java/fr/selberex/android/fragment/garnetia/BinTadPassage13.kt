/*
 * Collector that, for every Int received, calls C0 on the binding's downArrowMotionLayout and
 * ignores the value itself.
 */
package fr.selberex.android.fragment.garnetia

import app.databinding.CellPassageTadItemBinding
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage13(private val binding: CellPassageTadItemBinding) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        binding.downArrowMotionLayout.C0()
    }
}
