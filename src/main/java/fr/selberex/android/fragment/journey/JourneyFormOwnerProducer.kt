/*
 * Returns the one captured fragment on every call, as an owner producer.
 */
package fr.selberex.android.fragment.journey

import androidx.fragment.app.Fragment

class JourneyFormOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
