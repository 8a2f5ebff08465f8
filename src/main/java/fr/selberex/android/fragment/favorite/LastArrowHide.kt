/*
 * Hides the arrow on the bound root layout and ignores the Int it receives.
 */
package fr.selberex.android.fragment.favorite

import app.databinding.GarnetiaArrowBinding

internal class LastArrowHide(
    private val b: GarnetiaArrowBinding,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) { b.rootLayout.hideArrow() }
}
