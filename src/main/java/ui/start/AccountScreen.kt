package ui.start

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.selberex.android.R
import fr.selberex.android.screen.account.account.CO2AndClubeoCards
import fr.selberex.android.screen.account.account.ClubeoState
import fr.selberex.android.screen.account.account.Co2State

/**
 * The account home: back to the map, the CO2 and club cards, my personal information, my documents, the favourites (the current list when the remote config has
 * the new favourites, else the old one), the alerts and the logout.
 */
@Composable
fun AccountScreen(
    viewModel: StartViewModel,
    screenName: String,
    onNavigationIconClick: () -> Unit,
    onUserInfoClicked: () -> Unit,
    onDocumentsClicked: () -> Unit,
    onFavoritesClicked: (Boolean) -> Unit,
    onAlertsClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    co2State: Co2State,
    clubeoState: ClubeoState
) {
    Column {
        IconButton(onClick = onNavigationIconClick) {
            Icon(painterResource(R.drawable.back_arrow), contentDescription = screenName)
        }
        // No screen of the sources details the CO2 or the club: the cards only show
        CO2AndClubeoCards(onCO2Click = {}, onClickClubeo = {}, co2State = co2State, clubeoState = clubeoState)
        TextButton(onClick = onUserInfoClicked) { Text(stringResource(R.string.profile_infos)) }
        TextButton(onClick = onDocumentsClicked) { Text(stringResource(R.string.profile_your_files)) }
        TextButton(onClick = { onFavoritesClicked(viewModel.state.newFavorite) }) { Text(stringResource(R.string.my_favorites_menu)) }
        TextButton(onClick = onAlertsClicked) { Text(stringResource(R.string.settings_alerts)) }
        TextButton(onClick = onLogoutClicked) { Text(stringResource(R.string.logout)) }
    }
}
