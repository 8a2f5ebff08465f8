/*
 * Shows a screen listing parkings, with a header that holds a search button and the data's update
 * date, and a pull-to-refresh list of expandable cells. All displayed data comes from the view
 * model's uiState flow. User actions (pull, retry, cell tap) go back to the view model as refresh
 * and selectParking calls. Places emitted on the model's places flow are forwarded to the caller's
 * callbacks. The model is also told about every lifecycle resume.
 */
package fr.selberex.android.screen.menu.parkRelay

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.garnetia.OnLifecycleEvent
import app.garnetia.PulsingBox
import components.TisseoIconButton
import fr.selberex.android.R
import fr.selberex.android.model.Place
import fr.selberex.android.ui.showErrorAlert as ErrorAlert
import fr.selberex.android.ui.SelberexExpandableList
import fr.selberex.android.ui.header.SelberexHeaderBar
import org.maplibre.android.geometry.LatLng
import styles.ExpandableListStyle
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.text.format.screenPadding
import app.components.EmptyStateIcon

@Composable
internal fun ParkRelayScreen(
    model: ParkRelayViewModel = viewModel(),
    onClose: () -> Unit,
    onSearch: () -> Unit,
    onPlaceSelected: ((Place) -> Unit)?,
    onMapLibreClick: (String, LatLng) -> Unit
) {
    // The system back press takes the same exit path as the header's back button.
    BackHandler {
        onClose()
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // This fires on every ON_RESUME, including the first display and each return from
            // another screen.
            model.onResume()
        }
    }

    // The screen recomposes each time the view model emits a new uiState.
    val uiState by model.uiState.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted by recompositions. Each emitted place goes first to the optional onPlaceSelected,
    // then to onMapLibreClick with its id and coordinates.
    LaunchedEffect(Unit) {
        model.places.collect { place ->
            onPlaceSelected?.invoke(place)
            onMapLibreClick(place.id, place.latLng)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding()
            .background(color = AppColors.background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelberexHeaderBar(
            title = stringResource(R.string.infos_parking),
            onBack = onClose,
            trailingContent = {
                TisseoIconButton(
                    contentDescription = stringResource(id = R.string.search),
                    onClick = onSearch
                )


                if (uiState.updateDate == null) {
                    // A null updateDate shows the pulsing placeholder; once a date is present, the
                    // label and date are joined with one space.
                    PulsingBox()
                } else {
                    EmptyStateIcon(
                        text = stringResource(R.string.parking_update) + " " + uiState.updateDate,
                        style = AppTypography.body(),
                        fontSize = 18.sp
                    )
                }

            }
        )

        // Pulling calls refresh, and the indicator follows uiState.isRefreshing rather than local
        // state.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = {
                model.refresh()
            })
        {
            // The error alert and the list are independent, so both can show at once; a null
            // parkings list shows no rows.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Message d'erreur
                uiState.error?.let {
                    // The error value itself is not displayed; fixed strings are shown, and
                    // tapping the alert retries through the same refresh as pulling.
                    ErrorAlert(
                        title = stringResource(R.string.hce_notification_error_title),
                        message = stringResource(R.string.unavailable_data),
                        rawRes = R.raw.exclamationblack,
                        titleColor = AppColors.error(),
                        onClick = {
                            model.refresh()
                        }
                    )
                }

                // Conteneur de la liste
                uiState.parkings?.let { parkings ->
                    SelberexExpandableList(
                        modifier = Modifier.offset(y = Dimens.dp(-10)),
                        count = parkings.size,
                        topContent = { index, _ ->
                            val parking = parkings[index]
                            ParkRelayCell(
                                modifier = Modifier.weight(1f),
                                viewModel = ParkRelayCellViewModel.rememberViewModel(item = parking),
                                onClick = { model.selectParking(parking.id) }
                            )
                        },
                        content = { index ->
                            val parking = parkings[index]
                            ParkRelayExpandCell(
                                viewModel = ParkRelayCellViewModel.rememberViewModel(parking)
                            )
                        },
                        style = ExpandableListStyle.Default
                    )
                }
            }
        }
    }
}
