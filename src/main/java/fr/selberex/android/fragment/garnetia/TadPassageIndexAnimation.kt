/*
 * Calls animateDownArrow on the bound cell's down-arrow motion layout; index is ignored, so every
 * call does the same thing.
 */
package fr.selberex.android.fragment.garnetia

import app.databinding.CellPassageTadItemBinding

class TadPassageIndexAnimation(private val binding: CellPassageTadItemBinding) {
    suspend operator fun invoke(index: Int) {
        binding.downArrowMotionLayout.animateDownArrow()
    }
}
