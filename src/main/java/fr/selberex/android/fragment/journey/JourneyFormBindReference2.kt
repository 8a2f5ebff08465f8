/*
 * Turns a binder into a fragment-to-ViewBinding function; each invocation passes the fragment to
 * the binder's bind and returns that binding.
 */
package fr.selberex.android.fragment.journey

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.e_2

class JourneyFormBindReference2(
    private val binder: e_2,
) : (Fragment) -> ViewBinding {
    override fun invoke(
        fragment: Fragment,
    ): ViewBinding =
        binder.bind(fragment)
}
