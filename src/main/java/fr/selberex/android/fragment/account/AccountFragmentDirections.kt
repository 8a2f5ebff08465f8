/*
 * Builds argument-free navigation actions that leave the account screen, each wrapping one action
 * resource id; the private constructor leaves the companion functions as the only entry point.
 */
package fr.selberex.android.fragment.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R

class AccountFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections, ready to pass to a NavController's
         * navigate.
         */
        fun toAlertParamFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_alertParamFragment)
        fun toConnectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountFragment_to_connectionFragment)
        fun toFavorites(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_favorites)
        fun toChangeMail(): NavDirections = ActionOnlyNavDirections(R.id.action_change_mail)
        fun logout(): NavDirections = ActionOnlyNavDirections(R.id.action_logout)
        fun toResetPassword(): NavDirections = ActionOnlyNavDirections(R.id.action_reset_password)
    }
}
