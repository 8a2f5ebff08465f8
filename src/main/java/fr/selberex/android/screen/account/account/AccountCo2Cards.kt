package fr.selberex.android.screen.account.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A composable function that displays both the CO2 card and the Clubeo card in a row layout.
 *
 * This function arranges the CO2 card and the Clubeo card side by side, each occupying equal space.
 * It handles click events for both cards and displays them with the provided states.
 *
 * @param onCO2Click The callback to invoke when the CO2 card is clicked.
 * @param onClickClubeo The callback to invoke when the Clubeo card is clicked.
 * @param co2State The state of the CO2 card to be displayed.
 * @param clubeoState The state of the Clubeo card to be displayed.
 */
@Composable
fun CO2AndClubeoCards(
  onCO2Click: (Co2State) -> Unit,
  onClickClubeo: (ClubeoState) -> Unit,
  co2State: Co2State,
  clubeoState: ClubeoState,
) {
  Column {
    // IntrinsicSize.Min with fillMaxHeight on both cards gives them the height of the taller one,
    // so they line up.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
      // Equal weights split the row width in half between the two cards. The CO2 card is always on
      // the left and the Clubeo card on the right.
      Co2Card(
        modifier = Modifier.weight(1f).fillMaxHeight(),
        state = co2State,
        onClick = onCO2Click,
      )

      ClubeoCard(
        modifier = Modifier.weight(1f).fillMaxHeight(),
        state = clubeoState,
        onClick = onClickClubeo,
      )
    }
  }
}
