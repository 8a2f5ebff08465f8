/*
 * A function object that always returns the fragment it was built with.
 */
package fr.selberex.android.fragment.map

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment
{
    override fun invoke(): Fragment = fragment
}
