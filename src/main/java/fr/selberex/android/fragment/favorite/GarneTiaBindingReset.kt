package fr.selberex.android.fragment.favorite

import app.databinding.CellPassageSubitemBinding

/** Returns the arrow motion layout to its start state. */
internal class GarneTiaBindingReset(
    private val binding: CellPassageSubitemBinding,
) : suspend (Int) -> Unit {

    /**
     * The index is ignored, so every call resets the layout whatever value arrives.
     */
    override suspend fun invoke(index: Int) {
        binding.downArrowMotionLayout.transitionToStart()
    }
}
