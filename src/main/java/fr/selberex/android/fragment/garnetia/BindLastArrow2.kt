/*
 * Suspending Int callback that ignores its argument and calls A0 on the bound arrow root layout.
 */
package fr.selberex.android.fragment.garnetia

import app.databinding.GarnetiaArrowBinding

internal class BindLastArrow2(
    private val binding: GarnetiaArrowBinding,
) : suspend (Int) -> Unit {
    override suspend fun invoke(any: Int) {
        binding.rootLayout.A0()
    }
}
