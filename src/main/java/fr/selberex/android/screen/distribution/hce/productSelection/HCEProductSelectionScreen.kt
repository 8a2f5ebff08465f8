/*
 * Shows a list of ticket products for the given id and fromMap flag, backed by a view model that a
 * Hilt factory creates. The screen collects two state flows. The profile state picks the body:
 * loading placeholders, a no-network error with retry, an unavailable message, or the content
 * list. The product state, when not null, opens an info dialog over the body. Tapping a tariff
 * cell passes it straight to onProductSelected. Tapping its "more" action goes through
 * viewModel.onInfoClick, which feeds the dialog, and the dialog's buy button then forwards that
 * product.
 */
package fr.selberex.android.screen.distribution.hce.productSelection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import components.ItemHeader
import fr.selberex.android.ui.alert.AlertDialog as drawAlertDialog
import app.text.format.dp
import fr.selberex.android.R
import fr.selberex.android.ui.header.SelberexHeaderBar as MapHeaderBar
import fr.selberex.android.ui.alert.AlertDialog as showAlertDialog
import fr.selberex.android.ui.showErrorAlert
import app.garnetia.OnLifecycleEvent
import theme.ThemeColors
import ticketing.HCEProductSelectionViewModelFactory
import ticketing.HeaderItem
import ticketing.ItemTicketCategory

@Composable
fun HCEProductSelectionScreen(
    id: String?,
    fromMap: Boolean,
    onBack: () -> Unit,
    onProductSelected: (product: TariffCellVM) -> Unit
) {
    // The factory callback runs only when no view model exists yet for this store owner, so later
    // changes to id or fromMap do not create a new one.
    val viewModel = hiltViewModel<HCEProductSelectionViewModel, HCEProductSelectionViewModelFactory> { factory ->
        factory.create(id = id, fromMap = fromMap)
    }
    val state by viewModel.profileUiState.collectAsState()
    val productUIState by viewModel.productUIState.collectAsState()

    // System back is routed to the same onBack callback as the header bar, so both exits behave
    // alike.
    BackHandler {
        onBack()
    }

    // onResume runs on every ON_RESUME event, so it fires on first display and again each time the
    // user comes back to this screen.
    OnLifecycleEvent { _, event ->
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onResume()
            }
            else -> {}
        }
    }

    // The alert is read only in the Content state, so an alert is never drawn while loading,
    // offline or unavailable.
    val alertState = state as? HCEProductSelectionViewModel.UiState.Content
    if (alertState?.alert != null) {
        showAlertDialog(
            alert = alertState.alert,
        ) {
            viewModel.retry()
        }
    }

    // The dialog stays up while productUIState is not null. Both buttons call onInfoDismiss to
    // clear it, otherwise it would reappear on the next recomposition. The buy button forwards the
    // product before clearing it.
    productUIState?.let { product ->
        drawAlertDialog(
            image = R.drawable.info_popup,
            title = product.title.resolveText(),
            message = product.fullDescription,
            primaryButtonTextRes = R.string.rce_buy_button,
            messageChildren = product.priceText,
            onPrimaryClick = {
                onProductSelected(product)
                viewModel.onInfoDismiss()
            },
            onDismiss = {
                viewModel.onInfoDismiss()
            }
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth()
            .background(color = colorResource(id = R.color.light_gray)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        MapHeaderBar(
            title = stringResource(viewModel.getScreenTitle()),
            onBack = onBack
        )
        Column(
            modifier = Modifier.padding(horizontal = dp(20)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            when (val currentState = state) {
                is HCEProductSelectionViewModel.UiState.NoNetwork -> {
                    showErrorAlert(
                        title = stringResource(id = R.string.profile_error_network_title),
                        message = stringResource(id = R.string.no_internet),
                        icon = R.raw.exclamationblack,
                        color = ThemeColors.alert,
                        ctaTitle = R.string.rce_alert_button_title_retry,
                        onClick = { viewModel.onRetry() }
                    )
                }

                is HCEProductSelectionViewModel.UiState.Unavailable -> {
                    // Unlike the no-network case, this state offers no retry action.
                    showErrorAlert(
                        title = stringResource(id = R.string.hce_title_unavailable),
                        message = stringResource(id = R.string.hce_message_unavailable),
                        icon = R.raw.exclamationblack,
                        color = ThemeColors.alert
                    )
                }

                is HCEProductSelectionViewModel.UiState.Content -> {
                    LazyColumn(
                        modifier = Modifier.padding(top = dp(15)),
                        verticalArrangement = Arrangement.spacedBy(dp(10))
                    ) {
                        // Each element becomes its own lazy item. Elements that are neither
                        // HeaderItem nor TariffCellVM still take a slot but draw nothing.
                        currentState.items.forEach { element ->
                            item {
                                when(element) {
                                    is HeaderItem -> {
                                        ItemHeader(
                                            color = R.color.light_black,
                                            text = stringResource(element.titleRes)
                                        )
                                    }
                                    is TariffCellVM -> {
                                        // A plain tap skips the info dialog and selects the tariff
                                        // at once. Only onClickMore goes through the view model.
                                        ItemTicketCategory(
                                            item = element,
                                            onClick = { tariff ->
                                                onProductSelected(tariff)
                                            },
                                            onClickMore = { tariff ->
                                               viewModel.onInfoClick(tariff)
                                            }
                                        )
                                    }
                                    else -> Unit // do nothing
                                }
                            }
                        }
                    }
                }

                is HCEProductSelectionViewModel.UiState.Loading -> {
                    // The loading skeleton shows one header placeholder followed by two ticket
                    // category placeholders.
                    LazyColumn(
                        modifier = Modifier.padding(top = dp(5)),
                        verticalArrangement = Arrangement.spacedBy(dp(5))
                    ) {
                        item {
                            ItemPlaceHolder()
                        }
                        items(2) {
                            ItemTicketCategoryPlaceholder()
                        }
                    }
                }
            }
        }
    }
}
