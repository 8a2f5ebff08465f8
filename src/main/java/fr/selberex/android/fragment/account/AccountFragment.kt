/*
 * Shows the account screen as Compose content inside a fragment and turns its taps into
 * navigation. HomeViewModel is taken from the hosting activity, so the map navigation event goes
 * to the same instance the activity uses. StartViewModel and AccountViewModel come from Hilt
 * inside the composition, and their CO2 and Clubeo flows are read as Compose state. Each
 * navigation callback first checks that the NavController is still on the account destination, so
 * a repeated tap during a transition is ignored.
 */
package fr.selberex.android.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.screen.account.account.AccountViewModel
import home.HomeEvent
import navigation.navigateSafely
import ui.start.AccountScreen
import ui.start.StartViewModel

@AndroidEntryPoint(Fragment::class)
class AccountFragment : Hilt_AccountFragment() {

  /**
   * Lazy, because the activity is only available once the fragment is attached; the cast fails if
   * the host is not HomeActivity.
   */
  private val viewModel: HomeViewModel by lazy { ViewModelProvider(activity as HomeActivity)[HomeViewModel::class.java] }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView = composeContent {
    val startViewModel = hiltViewModel<StartViewModel>()
    val accountViewModel = hiltViewModel<AccountViewModel>()
    // collectAsState recomposes AccountScreen on each new emission, so these values are always
    // current.
    val co2State by accountViewModel.co2State.collectAsState()
    val clubeoState by accountViewModel.clubeoState.collectAsState()
    // The map icon does not navigate here; it sends an event that the activity's view model
    // handles.
    AccountScreen(
      viewModel = startViewModel,
      screenName = "Map/Account",
      onNavigationIconClick = {
        viewModel.onEvent(HomeEvent.MapNavigationTarget())
      },
      onUserInfoClicked = {
        findNavController().apply {
          // After the first navigation the current destination changes, so a second quick tap
          // fails this check and does nothing.
          if (currentDestination?.id == R.id.accountFragment) navigateSafely(AccountNavigation.userInfoAction())
        }
      },
      onDocumentsClicked = {
        findNavController().apply {
          if (currentDestination?.id == R.id.accountFragment) navigateSafely(AccountNavigation.documentsAction())
        }
      },
      onFavoritesClicked = { isHafasApiValid ->
        findNavController().apply {
          if (currentDestination?.id == R.id.accountFragment) {
            // When the flag is true the favorites action is used, and when it is false the old
            // favorites action is used.
            val action = when (isHafasApiValid) {
              true -> AccountNavigation.favoritesAction()
              false -> AccountNavigation.oldFavoritesAction()
            }
            navigateSafely(action)
          }
        }
      },
      onAlertsClicked = {
        findNavController().apply {
          if (currentDestination?.id == R.id.accountFragment) {
            navigateSafely(AccountNavigation.alertsAction())
          }
        }
      },
      onLogoutClicked = {
        findNavController().apply {
          if (currentDestination?.id == R.id.accountFragment) {
            navigateSafely(AccountNavigation.logoutSuccessAction())
          }
        }
      },
      co2State = co2State,
      clubeoState = clubeoState
    )
  }
}
