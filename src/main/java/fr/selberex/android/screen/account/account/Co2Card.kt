package fr.selberex.android.screen.account.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.selberex.android.R
import java.util.Locale

/** The CO2 saved since the start of the year (kg), or the invitation to travel by public transport. */
@Composable
fun Co2Card(modifier: Modifier, state: Co2State, onClick: (Co2State) -> Unit) {
    Card(modifier = modifier.padding(4.dp).clickable { onClick(state) }) {
        Text(
            modifier = Modifier.padding(8.dp),
            text = when (state) {
                is Co2State.MapSelection -> stringResource(R.string.greenwashing_year, String.format(Locale.FRANCE, "%.1f kg", state.amount))
                Co2State.Loaded -> stringResource(R.string.greenwashing_unknown)
            }
        )
    }
}

/** The club member's number, the invitation to join, or the error. */
@Composable
fun ClubeoCard(modifier: Modifier, state: ClubeoState, onClick: (ClubeoState) -> Unit) {
    Card(modifier = modifier.padding(4.dp).clickable { onClick(state) }) {
        Text(
            modifier = Modifier.padding(8.dp),
            text = when (state) {
                is ClubeoState.Name -> if (state.name.isEmpty()) stringResource(R.string.profile_clubeo_not_member)
                    else stringResource(R.string.profile_clubeo_member, state.name)
                ClubeoState.Loaded -> stringResource(R.string.profile_clubeo_not_member)
                ClubeoState.Failure -> stringResource(R.string.profile_error_technical_generic_text)
            }
        )
    }
}
