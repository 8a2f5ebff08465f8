/*
 * Renders a bike-station screen in Compose from the view model's screenState flow, reloading it on
 * every resume and showing one view per state: a placeholder for no GPS or too far, an expandable
 * station list, an error alert, or a loader. In the list, each row pairs a cell view model with a
 * detail sub-cell built from the pois and stations at the same index. The sub-cell shows bike and
 * place counts and a favourite toggle, and sends its toggle events to the hosting activity's
 * HomeViewModel as alerts. The back press and the error alert's button both call onBack.
 */
package fr.selberex.android.screen.menu.bike

import android.content.Intent
import androidx.compose.ui.text.font.FontFamily
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import components.HeaderTitle
import components.Loader
import app.garnetia.GarneTiaCell
import app.garnetia.OnLifecycleEvent
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.toHomeActivity
import fr.selberex.android.model.Place
import fr.selberex.android.model.SelberexLatLng
import fr.selberex.android.screen.search.SearchType
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.ChocolatineView
import fr.selberex.android.ui.showErrorAlert as ErrorAlert
import fr.selberex.android.ui.GarneTiaCellViewModel
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.SelberexExpandableList
import fr.selberex.android.ui.header.SelberexHeaderBar
import headers.HeaderItem
import kotlinx.coroutines.flow.onEach
import app.text.format.plainClickable as onTap
import modifiers.screenContainer
import app.strings.AppColors
import app.strings.AppTypography as AppFonts
import app.garnetia.renderText as Text

@Composable
fun BikeScreen(
    model: BikeScreenViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onMapClick: (Place) -> Unit,
    onMapLibreClick: (String, SelberexLatLng) -> Unit,
    onSearch: (SearchType) -> Unit,
    onShowMap: () -> Unit,
) {
    // Captured here because the footer's click lambda runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // Each new value from screenState recomposes this function and re-runs the when below.
    val state by model.screenState.collectAsState()

    // Intercepts the system back press while this screen is composed, so it leaves the same way as
    // the header's back action.
    BackHandler { onBack() }

    // Only ON_RESUME triggers a refresh, so data reloads each time the screen returns to the
    // foreground; all other lifecycle events are ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) model.refresh()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenContainer()
            .background(AppColors.surface()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The search title opens search with SearchType.Veloose; the item beside it is a static
        // label with an icon.
        SelberexHeaderBar(
            title = stringResource(R.string.parameter_poi_label_toulouse_bicycle),
            onBack = onBack,
            content = {
                HeaderTitle(
                    label = stringResource(R.string.search),
                    onClick = { onSearch(SearchType.Veloose) })
                HeaderItem(
                    imageResId = R.drawable.mode_bike_green,
                    label = stringResource(R.string.nearest_station))
            }
        )

        // Binding the state to a local val lets the branches smart-cast it, which the delegated
        // state property cannot do.
        when (val s = state) {
            is BikeScreenState.NoGps, is BikeScreenState.TooFar -> {
                // NoGps and TooFar share this view; isTooFar is true only for TooFar, and its map
                // action calls onShowMap.
                ChocolatineView(
                    isTooFar = s is BikeScreenState.TooFar,
                    onMapClick = onShowMap
                )
            }

            is BikeScreenState.Content -> {
                // The number of cell view models sets the list's count.
                val garneTiaViewModels = GarneTiaCellViewModel.rememberCells(cells = s.cells)
                // The header lambda draws each row, and the second lambda draws the expanded
                // detail. The detail reads s.pois and s.stations at the row index, so both lists
                // need at least as many entries as cells, or an expanded row fails with an index
                // error.
                SelberexExpandableList(
                    count = garneTiaViewModels.size,
                    content = { index, isExpanded ->
                        val garneTiaModel = garneTiaViewModels[index]
                        GarneTiaCell(
                            modifier = Modifier.weight(1f),
                            isExpandable = isExpanded,
                            viewModel = garneTiaModel,
                            onClick = {
                                val place = garneTiaModel.place
                                if (place != null) {
                                    // A single tap fires both callbacks in this order; cells whose
                                    // place is null ignore the tap.
                                    onMapClick(place)
                                    onMapLibreClick(place.name, place.latLng)
                                }
                            }
                        )
                    },
                    content = { index ->
                        BikeSubCell(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 25.dp),
                            viewModel = BikeDetailCellViewModel.create(
                                poi = s.pois[index],
                                bikeStation = s.stations[index]
                            )
                        )
                    },
                    footer = {
                        val redirectLinkLabel =
                            stringResource(R.string.carpool_more_information).uppercase()
                        ActionButton(
                            modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp),
                            style = StyleKind.Variant2Style,
                            text = redirectLinkLabel,
                            icon = R.drawable.ic_external_link,
                            onClick = {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("http://velo.toulouse.fr"))
                                )
                            }
                        )
                    }
                )
            }

            is BikeScreenState.Error -> {
                // The alert's close button calls onBack, so the only action from an error is to
                // leave the screen.
                ErrorAlert(
                    title = stringResource(R.string.hce_notification_error_title),
                    message = stringResource(R.string.unavailable_data),
                    errorRawRes = R.raw.exclamationblack,
                    typography = AppColors.errorTextStyle(),
                    btnLabel = R.string.hce_btn_close,
                    onClick = onBack
                )
            }

            else -> {
                // Any state not matched above shows the loader.
                Loader()
            }
        }
    }
}

/**
 * Shows one station's address, bike and place counts, and a favourite star. All state comes from
 * the given BikeDetailCellViewModel, and favourite toggling goes through that view model.
 */
@Composable
fun BikeSubCell(modifier: Modifier = Modifier, viewModel: BikeDetailCellViewModel) {
    // Starts as false, so the empty star shows until favoriteState first emits.
    val isFavorite by viewModel.favoriteState.collectAsState(initial = false)

    // The as-cast throws if the context does not resolve to a HomeActivity, so this composable
    // only works when hosted there.
    val activity = LocalContext.current.toHomeActivity() as HomeActivity
    // ViewModelProvider scoped to the activity returns the activity's shared HomeViewModel
    // instance, not one owned by this cell.
    val homeViewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
    // Forwards the cell's alerts to the home screen
    LaunchedEffect(viewModel.toggleEvents) {
        // Keyed on the flow instance, so collection restarts only if toggleEvents changes. The
        // collection is given the effect's scope and is cancelled when the cell leaves
        // composition.
        viewModel.toggleEvents.onEach { homeViewModel.showAlert(it) }.collectIn(this)
    }

    Row {
        // clearAndSetSemantics replaces every child's semantics with the single accessibilityText,
        // so a screen reader announces the whole block as one item.
        Column(
            modifier = modifier
                .weight(1f)
                .clearAndSetSemantics { contentDescription = viewModel.accessibilityText },
            horizontalAlignment = Alignment.Start
        ) {
            // Cleared semantics keep this label out of accessibility; the parent's description
            // covers it.
            Text(
                modifier = Modifier.clearAndSetSemantics {},
                text = stringResource(R.string.adress_label),
                fontSize = 16.sp, fontFamily = AppFonts.bodyFont()
            )
            // Also cleared, for the same reason as the label above.
            Text(
                modifier = Modifier.clearAndSetSemantics {},
                text = viewModel.title, // Address
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // SpaceBetween pushes the three count groups to the start, middle and end of the full
            // width, and cleared semantics stop screen readers from reading each count separately.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics { },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bikes info
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Purely decorative: the null contentDescription and the parent's cleared
                    // semantics keep it silent.
                    Image(
                        modifier = Modifier.size(25.dp),
                        painter = painterResource(id = R.drawable.mode_bike),
                        contentDescription = null
                    )
                    Text(text = viewModel.mechanicalLabel, fontSize = 13.sp)
                }
                // Electric Bikes info
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Drawn at 32.dp, larger than the 25.dp regular-bike icon and the 20.dp places
                    // icon.
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(id = R.drawable.mode_bike_elec),
                        contentDescription = null
                    )
                    Text(text = viewModel.electricLabel, fontSize = 13.sp)
                }
                // Places info
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The places icon uses the smallest of the three sizes.
                    Image(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.places),
                        contentDescription = null
                    )
                    Text(text = viewModel.placesLabel, fontSize = 13.sp)
                }
            }
        }
        // Favorite icon
        val favAccessibilityLabel =
            stringResource(if (isFavorite) R.string.accessibility_favourite_action_remove else R.string.accessibility_favourite_action_add)
        // When the station is not a favourite, the description reuses the same string as the
        // action label, so the add case reads one phrase twice.
        val favDescription =
            stringResource(if (isFavorite) R.string.accessibility_next_passage_favorite else R.string.accessibility_favourite_action_add)
        // The 48.dp box gives a larger tap area than the 22.dp star. The end padding of 21.dp and
        // BottomEnd alignment place the star at the lower right, away from the edge.
        Box(
            modifier = Modifier
                .size(48.dp)
                .padding(start = 0.dp, end = 21.dp)
                .clearAndSetSemantics {
                    // Replaces the star's own semantics with this description, chosen from
                    // isFavorite.
                    contentDescription = favDescription
                    // Screen readers trigger the toggle through this custom action, labelled by
                    // favAccessibilityLabel. Returning true reports the action as handled; pointer
                    // taps reach the same toggleFav through onTap.
                    onClick(
                        label = favAccessibilityLabel,
                        action = {
                            viewModel.toggleFav()
                            true
                        })
                }
                .onTap(viewModel::toggleFav),
            contentAlignment = Alignment.BottomEnd,
            propagateMinConstraints = false
        ) {
            // The drawable follows isFavorite: filled yellow when favourite, empty otherwise. The
            // -2.5.dp offset lifts it slightly within the box.
            Image(
                modifier = Modifier
                    .size(22.dp)
                    .offset(y = (-2.5).dp)
                    .clearAndSetSemantics {},
                painter = painterResource(
                    id = if (isFavorite) R.drawable.favorite_yellow else R.drawable.favorite_empty_dark
                ),
                contentDescription = null
            )
        }
    }
}
