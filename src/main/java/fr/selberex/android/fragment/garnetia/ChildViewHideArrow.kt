package fr.selberex.android.fragment.garnetia

import app.databinding.GarnetiaArrowBinding

// Runs A0() on the last arrow motion for each collected index.
internal class ChildViewHideArrow(
    private val binding: GarnetiaArrowBinding
) {
    /**
     * Runs the same way for any index value, and visibility is left unchanged.
     */
    suspend fun invokeWithIndex(index: Int) {
        binding.lastArrowMotion.A0()
    }
}
