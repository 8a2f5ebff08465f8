/*
 * Returns the same captured fragment on every call, with no lookup.
 */
package fr.selberex.android.fragment.map

import androidx.fragment.app.Fragment

class OldMapFragmentViewModelsDefault1(private val fragment: Fragment): Function0<Fragment>
    {
  public override operator fun invoke(): Fragment = fragment
}
