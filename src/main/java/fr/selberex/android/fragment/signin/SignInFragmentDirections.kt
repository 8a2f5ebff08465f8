/*
 * Builds argument-free navigation directions out of the sign-in screen, each function wrapping one
 * action id in ActionOnlyNavDirections.
 */
package fr.selberex.android.fragment.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R.id as NavigationIds

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class SignInFragmentDirections private constructor() {
    companion object {
        fun actionToAccount(): NavDirections =
                ActionOnlyNavDirections(NavigationIds.accountDirection)

        fun actionToBuyTickets(): NavDirections =
                ActionOnlyNavDirections(NavigationIds.signin_to_buytickets)
    }
}
