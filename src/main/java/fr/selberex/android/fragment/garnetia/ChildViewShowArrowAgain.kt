package fr.selberex.android.fragment.garnetia

import android.view.View

import app.databinding.GarnetiaArrowBinding

// Makes the last arrow motion visible, then runs C0() on it.
internal class ChildViewShowArrowAgain(private val binding: GarnetiaArrowBinding) {
    suspend fun invokeWithIndex(index: Int) {
        // Visibility is set before C0() runs, so C0() runs on a visible view.
        binding.lastArrowMotion.visibility = View.VISIBLE
        binding.lastArrowMotion.C0()
    }
}
