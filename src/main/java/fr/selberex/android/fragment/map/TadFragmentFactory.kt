/*
 * A singleton factory that returns a fresh TadFragment on each invoke.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.tad.TadFragment

internal object TadFragmentFactory: () -> TadFragment
{
    override fun invoke(): TadFragment
    {
        return TadFragment()
    }
}
