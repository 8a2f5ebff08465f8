/*
 * Adapts a binder to a fragment-to-ViewBinding function; each call forwards the fragment to the
 * binder's bind method and returns its result.
 */
package fr.selberex.android.fragment.journey

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.f_2

class JourneyFormBindReference1(
    private val binder: f_2,
) : (Fragment) -> ViewBinding {
    override fun invoke(
        fragment: Fragment,
    ): ViewBinding =
        binder.bind(fragment)
}
