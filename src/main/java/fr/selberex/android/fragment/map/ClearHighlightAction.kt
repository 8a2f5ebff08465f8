/*
 * When invoked, resets the view model's marker selection to null.
 */
package fr.selberex.android.fragment.map

internal class ClearHighlightAction(private val model: OldMapViewModel) : () -> Unit {

    override fun invoke() {
        model.markerSelection().value = null
    }

}
