/*
 * Builds the NavDirections for the logout action, and the private constructor leaves the companion
 * factory as the only entry point.
 */
package fr.selberex.android.fragment.logout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.selberex.android.R

class LogoutFragmentDirections private constructor() {
  companion object {
    fun actionLogout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_logout)
  }
}
