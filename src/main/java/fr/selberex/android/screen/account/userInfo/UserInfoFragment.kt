package fr.selberex.android.screen.account.userInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import navigation.navigateSafely

/**
 * Hosts my personal information, from which the mail, the phone and the password are changed and
 * the account deleted.
 */
@AndroidEntryPoint(Fragment::class)
class UserInfoFragment : Hilt_UserInfoFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    composeContent {
      UserInfoScreen(
        onBack = { findNavController().popBackStack() },
        onDeleteAccount = { navigate(R.id.action_user_info_to_anonymize) },
        onChangeMail = { navigate(R.id.action_change_mail) },
        onChangePhone = { navigate(R.id.action_user_info_to_change_phone) },
        onChangePassword = { navigate(R.id.action_reset_password) },
        onCards = { navigate(R.id.action_user_info_to_cards) },
      )
    }

  // Only from this screen, so fast repeated taps navigate once
  private fun navigate(action: Int) = findNavController().apply {
    if (currentDestination?.id == R.id.userInfoFragment) navigateSafely(ActionOnlyNavDirections(action))
  }
}
