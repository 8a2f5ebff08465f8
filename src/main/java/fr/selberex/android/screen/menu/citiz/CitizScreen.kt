/*
 * Shows the nearby car-sharing stations from CitizViewModel as a header, an optional error alert
 * and a body chosen by the near-stops state. The view model exposes two flows: state carries an
 * error string resource, and uiState carries the loading, loaded, no-GPS or too-far result. Each
 * resume of the screen asks the model to refresh. Loaded results become expandable rows whose
 * detail cells get their own view models, built through a Hilt entry point.
 */
package fr.selberex.android.screen.menu.citiz

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.EntryPointAccessors
import entrypoint.CitizDetailEntryPoint
import fr.selberex.android.R
import fr.selberex.android.model.Place
import fr.selberex.android.screen.search.SearchType
import fr.selberex.android.ui.Button
import fr.selberex.android.ui.ChocolatineView
import fr.selberex.android.ui.GarneTiaCellViewModel
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.SelberexExpandableList
import fr.selberex.android.ui.header.SelberexHeaderBar
import fr.selberex.android.ui.showErrorAlert
import app.components.EmptyStateIcon
import modifiers.screenRoot
import garnetia.HeaderSearchButton
import app.garnetia.OnLifecycleEvent as LifecycleEventEffect
import app.garnetia.GarneTiaCell
import garnetia.NoResultsMessage
import app.strings.AppColors

/**
 * The model defaults to a Hilt-provided instance, and navigation is left to the caller through
 * four callbacks: back, a tapped place, search of the Citiz type, and showing the map.
 */
@Composable
fun CitizScreen(
    model: CitizViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onMapClick: (Place) -> Unit,
    onSearch: (SearchType) -> Unit,
    onShowMap: () -> Unit
) {
    val context = LocalContext.current
    // Both flows are collected separately, so an error and a list state can be shown at the same
    // time.
    val state = model.state.collectAsState().value
    val nearStopsState = model.uiState.collectAsState().value

    // System back goes to the same onBack callback as the header's back action.
    BackHandler {
        onBack()
    }

    // Refresh the nearby stations whenever the screen comes back to the foreground
    LifecycleEventEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            model.onResume()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenRoot()
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelberexHeaderBar(
            title = stringResource(R.string.car_sharing),
            onBack = onBack,
            content = {
                HeaderSearchButton(
                    text = stringResource(R.string.search),
                    onSearch = { onSearch(SearchType.Citiz) }
                )
                EmptyStateIcon(
                    iconRes = R.drawable.mode_car_blue,
                    text = stringResource(R.string.nearest_station)
                )
            }
        )
        // error holds a string resource id, not text; the alert's close action leaves the screen
        // through onBack rather than clearing the error.
        state.error?.let { errRes ->
            showErrorAlert(
                title = stringResource(id = R.string.hce_notification_error_title),
                message = stringResource(id = errRes),
                bgColorId = fr.selberex.android.R.raw.exclamationblack,
                actionColor = AppColors.error,
                actionTextId = R.string.hce_btn_close,
                onAction = onBack
            )
        }

        // Four states are handled, and NoGPS and TooFar share one branch.
        when (nearStopsState) {
            NearStopsState.Loading -> {
                // The error alert takes over while loading failed
                if (state.error == null) {
                    NoResultsMessage()
                }
            }

            is NearStopsState.Loaded -> {
                // The cells are converted again on every recomposition of this branch; the row
                // count and the top content both index into this list.
                val cellViewModels = GarneTiaCellViewModel.fromCells(nearStopsState.cells)

                // Rows and details are matched by position. For example, with 3 cells and 2
                // stations, position 2 still gets a top cell, but getOrNull returns null, so its
                // detail area stays empty.
                SelberexExpandableList(
                    modifier = Modifier.offset(y = (-10).dp),
                    count = cellViewModels.size,
                    topContent = { position, expanded ->
                        val cellViewModel = cellViewModels[position]
                        GarneTiaCell(
                            modifier = Modifier.weight(1f),
                            compactMode = expanded,
                            model = cellViewModel,
                            onClick = {
                                cellViewModel.place?.let(onMapClick)
                            }
                        )
                    },
                    content = { position ->
                        nearStopsState.stations.getOrNull(position)?.let { station ->
                            // The factory is read here: the initializer below is not composable.
                            val factory = EntryPointAccessors.fromApplication(
                                context, CitizDetailEntryPoint::class.java
                            ).citizDetailFactory()
                            // The key joins the position and the station's hash code. The same
                            // station at the same position gets its stored detail view model back.
                            // A different station there gets a new one, because the factory lambda
                            // runs only when no view model exists under that key.
                            CitizDetailCell(
                                viewModel(key = "citiz_detail_${position}_${station.hashCode()}") {
                                    factory.create(station)
                                }
                            )
                        }
                    },
                    footer = {
                        Button(
                            modifier = Modifier.padding(top = 20.dp),
                            style = StyleKind.Variant2Style,
                            label = stringResource(R.string.carpool_more_information).uppercase(),
                            startIcon = R.drawable.ic_external_link,
                            onClick = {
                                val url = "http://occitanie.citiz.coop"
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setData(Uri.parse(url))
                                context.startActivity(intent)
                            }
                        )
                    }
                )
            }

            NearStopsState.NoGPS,
            NearStopsState.TooFar -> {
                // One view covers both failure states, and isTooFar tells them apart. Its map
                // action calls onShowMap, not onMapClick, so no place is passed.
                ChocolatineView(
                    isTooFar = nearStopsState is NearStopsState.TooFar,
                    onMapClick = onShowMap
                )
            }
        }
    }
}
