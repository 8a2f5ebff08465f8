/*
 * Collector that calls C0 on the binding's motionRoot for every Int received and ignores the
 * value.
 */
package fr.selberex.android.fragment.garnetia

import app.databinding.CellPassageTadItemBinding
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage6(private val binding: CellPassageTadItemBinding) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        binding.motionRoot.C0()
    }
}
