/*
 * Renders a cell that shows a station name, an optional favourite toggle and a bulleted list of
 * vehicle labels, all read from a CitizDetailCellViewModel. Two boolean flows from that view model
 * decide whether the toggle appears and which icon and accessibility strings it uses. Events from
 * toggleEvents are passed on as alerts to the HomeViewModel of the hosting HomeActivity, so the
 * cell must be composed inside that activity.
 */
package fr.selberex.android.screen.menu.citiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.garnetia.renderText as AppText
import app.text.format.plainClickable as tappable
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.extension.collectInScope
import fr.selberex.android.extension.findActivity
import kotlinx.coroutines.flow.onEach
import app.strings.AppTypography

@Composable
fun CitizDetailCell(viewModel: CitizDetailCellViewModel) {
    // Both flows start as false, so the toggle stays hidden and the icon shows as empty until the
    // first emissions arrive.
    val poiFlow by viewModel.poiFlow.collectAsState(false)
    val favoriteState by viewModel.favoriteState.collectAsState(false)

    // The cast throws if the host activity is not a HomeActivity. ViewModelProvider(activity)
    // returns the activity-scoped HomeViewModel, the same instance as any other request from that
    // activity.
    val activity = LocalContext.current.findActivity() as HomeActivity
    val homeViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)

    // Keyed on the flow instance, so collection restarts only if toggleEvents changes, and it is
    // cancelled when the cell leaves composition.
    LaunchedEffect(viewModel.toggleEvents) {
        viewModel.toggleEvents
            .onEach { event -> homeViewModel.showAlert(event) }
            .collectInScope(this)
    }

    Column(
        modifier = Modifier
            .padding(
                top = 10.dp,
                start = 10.dp,
                end = 20.dp,
                bottom = 25.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name is hidden from accessibility services, so screen readers skip it in this
            // row.
            AppText(
                modifier = Modifier
                    .padding(10.dp)
                    .semantics { hideFromAccessibility() },
                text = viewModel.stationName,
                fontFamily = AppTypography.body,
                fontWeight = FontWeight.Bold,
            )
            if (poiFlow) {
                // The label names the action a click performs, which is remove when already a
                // favourite and add otherwise.
                val accessibilityLabel = if (favoriteState) {
                    stringResource(id = R.string.accessibility_favourite_action_remove)
                } else {
                    stringResource(id = R.string.accessibility_favourite_action_add)
                }
                // The description states the current state. When the station is not a favourite,
                // it reuses the add string, so label and description read the same.
                val accessibilityDescription = if (favoriteState) {
                    stringResource(id = R.string.accessibility_next_passage_favorite)
                } else {
                    stringResource(id = R.string.accessibility_favourite_action_add)
                }
                // The 48dp box gives a touch target larger than the 22dp icon and holds all of the
                // toggle's semantics.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .semantics(mergeDescendants = true) {
                            // Returning true reports the action as handled. It calls the same
                            // toggleFavorite as the touch path, so accessibility and touch clicks
                            // behave alike.
                            onClick(label = accessibilityLabel) { viewModel.toggleFavorite(); true }
                        }
                        .clearAndSetSemantics {
                            contentDescription = accessibilityDescription
                        }
                        .tappable(viewModel::toggleFavorite),
                    contentAlignment = Alignment.Center
                ) {
                    // The yellow drawable marks a favourite. The -2dp offset nudges the icon
                    // upward inside the centred box.
                    Image(
                        painter = painterResource(
                            id = if (favoriteState) R.drawable.favorite_yellow else
                                R.drawable.favorite_empty_dark
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .offset(y = -2.dp)
                            .clearAndSetSemantics { } // Described by the enclosing Box
                    )
                }
            }
        }

        // Adds one "- label" line per vehicle. An empty list adds nothing below the header row.
        for (citizVehicle in viewModel.lines) {
            AppText(
                modifier = Modifier.padding(start = 10.dp),
                text = "- " + citizVehicle.label()
            )
        }
    }
}
