/*
 * Builds the navigation directions the account fragment passes to navigateSafely. Each function
 * wraps one nav-graph action id in ActionOnlyNavDirections, which carries no arguments.
 */
package fr.selberex.android.fragment.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R

/**
 * Navigation actions available from the account screen
 */
abstract class AccountNavigation {

  /**
   * These are called through the class name; no instance of the abstract class is needed.
   */
  companion object {

    fun userInfoAction(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_user_info)

    fun documentsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_documents)

    fun alertsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_alerts)

    fun favoritesAction(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_favorites)

    fun oldFavoritesAction(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_old_favorites)

    /**
     * Unlike the other actions, this one leads to the logout success destination.
     */
    fun logoutSuccessAction(): NavDirections = ActionOnlyNavDirections(R.id.action_logout_success)
  }
}
