/*
 * Draws the header for a bike station on the map. It stacks four parts: a title bar, an optional
 * row of counts for mechanical bikes, electric bikes and free places, a favorite switch, and a
 * floating journey button over a shadow strip. All displayed data comes from the header view
 * model's uiState, so each new state value recomposes the header. Two launched effects pass
 * one-off streams outward: header actions go to the home view model, and alert events go to the
 * caller's dialog callback. User input goes back to the view model through onFavorite and
 * onJourneyClick.
 */
package fr.selberex.android.screen.map.header.veloose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.garnetia.PulsingPlaceholder
import app.garnetia.SpacerWithSize
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.screen.map.header.parking.SwitchFavorite
import fr.selberex.android.ui.header.SelberexHeaderBar as MapHeaderBar
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.filterNotNull
import app.strings.AppColors
import app.garnetia.renderText as Text
import app.text.format.dp
import app.text.format.withContentDescription

@Composable
fun VelooseHeader(
    homeViewModel: HomeViewModel,
    viewModel: VelooseHeaderViewModel,
    onBack: () -> Unit,
    showAlertDialog: (alert: AlertEvent) -> Unit
) {
    // Reading through the delegate subscribes this composable, so only the parts that read a
    // changed field redraw.
    val state by viewModel.uiState.collectAsState()

    // The effect is keyed on the flow instance, so collection restarts only if the view model
    // exposes a different flow. Null emissions are dropped before they reach handleHeaderAction.
    LaunchedEffect(key1 = viewModel.headerActions) {
        viewModel.headerActions.filterNotNull().collect {
            homeViewModel.handleHeaderAction(it)
        }
    }

    // The effect is keyed on the view model, so the showAlertDialog used is the one captured when
    // the effect last started.
    LaunchedEffect(key1 = viewModel) {
        viewModel.alertEvents.collect { event -> showAlertDialog.invoke(event) }
    }

    Column {
        // A tap anywhere on the bar calls onBikeClick, which has an empty body. The null
        // indication removes the ripple, and the remembered interaction source survives
        // recomposition.
        MapHeaderBar(
            modifier = Modifier
                .background(AppColors.headerBackground)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onBikeClick() },
            title = state.name,
            onBack = onBack
        )

        // When hideAvailability is true, the whole counts row is left out, but the favorite row
        // and journey button still show.
        if (!state.hideAvailability) {
            // Clickable comes first, so the entire row, padding included, takes taps. The
            // background is applied before the paddings, so it fills the padded area. The 64
            // horizontal inset narrows only the content.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onBikeAreaClick() }
                    .background(AppColors.headerBackground)
                    .padding(top = dp(10))
                    .fillMaxWidth()
                    .padding(horizontal = dp(64)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each icon has a fixed size and no weight, so the three weighted count slots
                // share whatever width the icons leave.
                Image(
                    painterResource(id = R.drawable.mode_bike),
                    contentDescription = stringResource(R.string.empty),
                    modifier = Modifier.size(dp(30))
                )
                val mechanicalBikes = state.mechanicalBikes
                // A null count means no value yet. The placeholder takes the same weight and start
                // padding as the text, so the columns keep their widths when the number arrives.
                if (mechanicalBikes == null) {
                    PulsingPlaceholder(Modifier.weight(1f).padding(start = dp(10)))
                } else {
                    // The count is formatted into the accessibility pattern so screen readers
                    // announce a sentence rather than a bare number.
                    val description = String.format(
                        stringResource(R.string.accessibility_bike_available_meca),
                        mechanicalBikes
                    )
                    Text(
                        Modifier.weight(1f).padding(start = dp(10)).withContentDescription(description),
                        mechanicalBikes,
                        16.sp
                    )
                }

                Image(
                    painterResource(id = R.drawable.mode_bike_elec),
                    contentDescription = stringResource(R.string.empty),
                    modifier = Modifier.size(dp(38))
                )
                // Same placeholder-or-count pattern as the mechanical bikes, using the electric
                // description.
                val electricBikes = state.electricBikes
                if (electricBikes == null) {
                    PulsingPlaceholder(Modifier.weight(1f).padding(start = dp(10)))
                } else {
                    val description = String.format(
                        stringResource(R.string.accessibility_bike_available_elec),
                        electricBikes
                    )
                    Text(
                        Modifier.weight(1f).padding(start = dp(10)).withContentDescription(description),
                        electricBikes,
                        16.sp
                    )
                }

                Image(
                    painterResource(id = R.drawable.places),
                    contentDescription = stringResource(R.string.empty),
                    modifier = Modifier.size(dp(20))
                )
                // Same pattern again for free places, with its own description resource.
                val availablePlaces = state.availablePlaces
                if (availablePlaces == null) {
                    PulsingPlaceholder(Modifier.weight(1f).padding(start = dp(10)))
                } else {
                    val description = String.format(
                        stringResource(R.string.accessibility_bike_places),
                        availablePlaces
                    )
                    Text(
                        Modifier.weight(1f).padding(start = dp(10)).withContentDescription(description),
                        availablePlaces,
                        16.sp
                    )
                }
            }
        }

        // Tapping anywhere on the row toggles the favorite through the same onFavorite handler the
        // switch itself uses.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = viewModel::onFavorite
                )
                .background(AppColors.headerBackground)
                .padding(bottom = dp(20), top = dp(10))
                .fillMaxWidth()
                .padding(horizontal = dp(64)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch position follows state.isFavorite, so it only changes once the view model
            // emits a new state.
            SwitchFavorite(FavoriteTypeItem.FAVORITE_TYPE_BIKE, state.isFavorite, viewModel::onFavorite)
        }

        // The box is as tall as its tallest child, the 50 button row, and the 20 shadow sits at
        // its top. Centred vertically, the row spans 0 to 50. The −25 offset moves it to −25 to
        // 25, so the button straddles the header's bottom edge.
        Box {
            Image(
                painterResource(R.drawable.shadow),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dp(20))
            )

            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(y = dp(-25))
            ) {
                // The button's description joins the journey label with the station name, so the
                // announced action names the station.
                FloatingActionButton(
                    onClick = viewModel::onJourneyClick,
                    modifier = Modifier.size(dp(50)),
                    backgroundColor = AppColors.journeyButton
                ) {
                    Image(
                        painterResource(R.drawable.ic_swap_horiz),
                        contentDescription = stringResource(R.string.accessibility_header_journey_button) + ": " + state.name,
                        modifier = Modifier
                            .size(dp(33))
                    )
                }

                // A trailing spacer keeps the button off the end edge, since the row is aligned to
                // CenterEnd.
                SpacerWithSize(16)
            }
        }
    }
}

// No-op click handler.
private fun onBikeClick() {}

// No-op click handler.
private fun onBikeAreaClick() {}
