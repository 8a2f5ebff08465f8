/*
 * Renders the carpool screen, choosing its body from the view model's status: a location prompt
 * when there is no GPS or the user is too far, a spinner while loading, and an expandable list of
 * places on success. The view model's places and status flows are collected as Compose state, so
 * each new emission recomposes the screen. Every resume triggers a reload. The footer buttons
 * leave the app: one opens an info web page, and the other launches the carpool app or its store
 * listing.
 */
package fr.selberex.android.screen.menu.carpool

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import components.LoadingIndicator
import app.garnetia.GarneTiaCell
import app.garnetia.OnLifecycleEvent
import components.SearchBarButton
import app.garnetia.renderText as Text
import fr.selberex.android.R
import fr.selberex.android.model.Place
import fr.selberex.android.screen.search.SearchType
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.ChocolatineView
import fr.selberex.android.ui.GarneTiaCellViewModel
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.SelberexExpandableList
import fr.selberex.android.ui.header.SelberexHeaderBar
import modifiers.screenRoot
import app.strings.AppColors
import app.strings.AppTypography
import app.garnetia.CitizListItem
import java.util.Locale

/**
 * The model defaults to viewModel(), which is scoped to the current ViewModelStoreOwner, so
 * callers may pass their own instance instead.
 */
@Composable
fun CarpoolScreen(
    model: CarpoolViewModel = viewModel(),
    onBack: () -> Unit,
    onMapClick: (Place) -> Unit,
    onSearch: (SearchType) -> Unit,
    onShowMap: () -> Unit
) {
    val places by model.places.collectAsState()
    val status by model.status.collectAsState()
    val context = LocalContext.current

    // The system back press goes to the same onBack callback as the header's back arrow, so both
    // exits behave alike.
    BackHandler {
        onBack()
    }
    // Only ON_RESUME reloads; all other lifecycle events are ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            model.reload()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenRoot()
            .background(AppColors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelberexHeaderBar(
            title = stringResource(R.string.ci_evol_mode_carpooling),
            onBack = onBack,
            content = {
                SearchBarButton(
                    label = stringResource(R.string.search),
                    onClick = {
                        onSearch.invoke(SearchType.Carpool)
                    }
                )

                CitizListItem(
                    icon1 = R.drawable.mode_carpool_green,
                    text = stringResource(R.string.nearest_stop)
                )
            }
        )

        // There is no else branch. This compiles only because CarpoolUiState is sealed and all
        // four objects are handled, so a new state forces a new branch here.
        when(status) {
            // Both states share one view, and isTooFar tells it which case applies: TooFar gives
            // true and NoGPS gives false.
            CarpoolUiState.NoGPS, CarpoolUiState.TooFar -> {
                ChocolatineView(
                    isTooFar = (status is CarpoolUiState.TooFar),
                    onMapClick = onShowMap
                )
            }

            CarpoolUiState.Loading -> {
                LoadingIndicator()
            }

            CarpoolUiState.Success -> {
                // Cells are rebuilt from places whenever this branch recomposes. A cell click
                // calls onMapClick only when that cell carries a non-null place, and otherwise it
                // does nothing.
                val items = GarneTiaCellViewModel.createCells(places)
                SelberexExpandableList(
                    modifier = Modifier
                        .offset(y = -10.dp),
                    count = items.size,
                    topContent = { i, expanded ->
                        GarneTiaCell(
                            modifier = Modifier
                                .weight(1f),
                            expanded = expanded,
                            item = items[i],
                            onClick = {
                                items[i].place?.let(onMapClick::invoke)
                            }
                        )
                    },
                    content = { i ->
                        Column(
                            modifier = Modifier.padding(15.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.adress_label),
                                fontFamily = AppTypography.labelFont
                            )

                            // The list's count comes from items, but this reads places by the same
                            // index, so the two lists are assumed to line up. getOrNull yields a
                            // null label instead of throwing when places is shorter.
                            Text(text = places.getOrNull(i)?.label, maxLines = 2)
                        }
                    },
                    footer = {
                        Row(
                            modifier = Modifier.padding(top = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            // Locale.ROOT keeps the capitalisation the same on every device,
                            // whatever the user's language settings.
                            ActionButton(
                                style = StyleKind.Variant2Style,
                                text = stringResource(R.string.carpool_more_information)
                                    .uppercase(Locale.ROOT),
                                icon = R.drawable.ic_external_link,
                                onClick = { openCovoiteo(context) }
                            )

                            ActionButton(
                                style = StyleKind.StandardStyle,
                                text = stringResource(R.string.carpool_button)
                                    .uppercase(Locale.ROOT),
                                onClick = { openKaros(context) }
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Hands the info URL to whichever app handles ACTION_VIEW for web links.
 */
private fun openCovoiteo(context: Context) {
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://carpool-info.example/")
        )
    )
}

// Opens the carpool app when installed, otherwise its store page.
private fun openKaros(context: Context) {
    // getLaunchIntentForPackage returns null when no launchable activity of that package is found.
    // The lookup is repeated below to obtain the intent that is actually started.
    if (context.packageManager.getLaunchIntentForPackage("fr.karos.karos.app") != null) {
        context.startActivity(
            context.packageManager.getLaunchIntentForPackage("fr.karos.karos.app")
        )
    } else {
        // The store URL embeds the same package id as the lookup above, so changing one means
        // changing the other.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=fr.karos.karos.app&listing=covoiteo")
            )
        )
    }
}
