/*
 * A suspend callback that hides the binding's arrow, whatever Int it is given.
 */
package fr.selberex.android.fragment.favorite

import app.databinding.GarnetiaArrowBinding

internal class LastArrowHide2(
    private val b: GarnetiaArrowBinding,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) { b.rootLayout.hideArrow() }
}
