/*
 * Shows the arrow on the bound root layout for any Int it is invoked with.
 */
package fr.selberex.android.fragment.favorite

import app.databinding.GarnetiaArrowBinding

internal class LastArrowShow(
    private val b: GarnetiaArrowBinding,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) { b.rootLayout.showArrow() }
}
