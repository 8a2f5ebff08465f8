/*
 * A singleton factory that returns a fresh MenuFragment on each invoke.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.menu.MenuFragment

internal object MenuFragmentFactory: () -> MenuFragment
{
    override fun invoke(): MenuFragment
    {
        return MenuFragment()
    }
}
