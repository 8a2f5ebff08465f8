/*
 * Shows a basket screen whose layout depends on the basket state read from RCEBasketViewModel. The
 * top row shows one of four things: an information view for the NfcDisabled or Error state, a
 * placeholder while loading, or the ticket title when Idle. The ticket card, checkbox and price
 * rows below appear only outside those two information states. User actions go back into the view
 * model through method references for adding or deleting a tariff and toggling the checkbox, and
 * navigation goes out through the three callbacks. Each ON_RESUME calls the model's resume hook,
 * and any item on its events flow sends the user back to distribution.
 */
package fr.selberex.android.screen.distribution.rce.basket

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import cgv.CgvCheckbox

import app.garnetia.OnLifecycleEvent
import app.garnetia.PulsingPlaceholder
import app.garnetia.renderText as Text

import fr.selberex.android.R
import fr.selberex.android.screen.distribution.rce.RCEHeaderViewModel
import fr.selberex.android.ui.ButtonSize
import fr.selberex.android.ui.InformationView
import fr.selberex.android.ui.PrimaryButton

import header.RCEHeader

import java.util.Locale

import app.strings.AppColors
import app.strings.AppTypography as AppFonts

import app.text.format.accessibilityLabel as accessibility
import androidx.compose.ui.unit.dp
import utils.localizedString

/**
 * model defaults to the viewModel() instance of the current ViewModelStoreOwner, so callers
 * usually pass only the three navigation callbacks.
 */
@Composable
fun RCEBasketScreen(
    model: RCEBasketViewModel = viewModel(),
    onBack: () -> Unit,
    onBuyClick: () -> Unit,
    onBackToDistribution: () -> Unit,
) {
    // basketItem picks which branch renders and uiState supplies the checkbox and editing flags;
    // each new value from either flow recomposes the screen.
    val basketItem by model.basketState.collectAsState()
    val uiState by model.uiState.collectAsState()
    // Captured during composition because openCgvPdf runs later from a click lambda, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Only ON_RESUME is forwarded, to model.onResume(); every other lifecycle event falls through
    // to Unit and is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.onResume()
            else -> Unit
        }
    }

    // Keyed on Unit, this collector starts once when the screen enters composition and is not
    // restarted by recomposition. The emitted value is ignored, so any event leads to
    // onBackToDistribution.
    LaunchedEffect(Unit) {
        model.events.collect {
            onBackToDistribution()
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.blue)),
        verticalArrangement = Arrangement.Top,
    ) {
        RCEHeader(
            RCEHeaderViewModel.fromTitle(R.string.rce_recharge_card_title),
            onBack,
        )
        Row(
            modifier =
                Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                ),
        ) {
            // Binding the state to a local val lets each branch smart-cast it, which a delegated
            // property like basketItem does not allow.
            when (val basket = basketItem) {
                is RCEBasketState.NfcDisabled -> {
                    InformationView(
                        title = stringResource(R.string.rce_nfc_disabled_title),
                        content = stringResource(R.string.rce_nfc_disabled_label),
                        iconType = R.raw.exclamationwhite,
                        primaryStringResource = R.string.hce_btn_close,
                        onClickPrimary = onBackToDistribution,
                    )
                }
                is RCEBasketState.Error -> {
                    // contentRes is optional; when it is null the view gets null content. The
                    // title goes through stringResource and the content through localizedString.
                    InformationView(
                        title = stringResource(basket.titleRes),
                        content = if (basket.contentRes != null) localizedString(basket.contentRes) else null,
                        iconType = R.raw.exclamationwhite,
                        primaryStringResource = basket.primaryText,
                        onClickPrimary = onBackToDistribution,
                    )
                }
                is RCEBasketState.Loading -> {
                    PulsingPlaceholder(
                        modifier =
                            Modifier.size(
                                width = 150.dp,
                                height = 17.dp,
                            ),
                    )
                }
                is RCEBasketState.Idle -> {
                    // The title becomes an empty string when ticketType or its title is null, and
                    // replaceFirstChar leaves an empty string unchanged. For example, "monthly
                    // pass" renders as "Monthly pass" under the default locale.
                    Text(
                        modifier =
                            Modifier.semantics {
                                heading()
                            },
                        text =
                            basket.ticketType
                                ?.title
                                ?.value
                                .orEmpty()
                                .replaceFirstChar { it.titlecase(Locale.getDefault()) },
                        fontWeight = AppFonts.bold.weight,
                        color = R.color.white,
                    )
                }
            }
        }

        // The two information states return here with only the header and the information view,
        // whose button calls onBackToDistribution.
        if (basketItem !is RCEBasketState.NfcDisabled && basketItem !is RCEBasketState.Error) {
            val itemModifier =
                Modifier
                    .fillMaxWidth()
                    .height(95.dp)
                    .padding(
                        horizontal = 21.dp,
                        vertical = 5.dp,
                    )
            // The card gets the full state, including Loading. canEditTariff decides whether its
            // add and delete actions can be submitted.
            BasketItemCard(
                modifier = itemModifier,
                basketState = basketItem,
                canSubmit = uiState.canEditTariff,
                addTicket = model::onAddTariff,
                deleteTicket = model::onDeleteTariff,
            )

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 10.dp,
                            end = 20.dp,
                        ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the type is tested here, so no cast is needed. While loading, a placeholder
                // of the same width stands in for the checkbox.
                when (basketItem) {
                    is RCEBasketState.Loading -> {
                        PulsingPlaceholder(
                            modifier =
                                Modifier.size(
                                    width = 150.dp,
                                    height = 17.dp,
                                ).padding(5.dp),
                        )
                    }
                    else -> {
                        // The checked flag comes from uiState.cgvChecked and onCheckCGV toggles
                        // it. The trailing lambda opens the PDF with the context captured above.
                        CgvCheckbox(
                            uiState.cgvChecked,
                            model::onCheckCGV,
                            AppColors.textColor,
                        ) {
                            openCgvPdf(context)
                        }
                    }
                }
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 20.dp,
                            end = 20.dp,
                        ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only Idle carries a price, so Loading yields null and the placeholder stays
                // until an Idle state arrives. An Idle state with a null price also shows the
                // placeholder.
                val price = (basketItem as? RCEBasketState.Idle)?.price
                if (price == null) {
                    PulsingPlaceholder(
                        modifier =
                            Modifier
                                .width(300.dp)
                                .height(17.dp),
                    )
                } else {
                    // Semantics are cleared on this label because the price Text below announces
                    // the label and the price together, which would otherwise be read twice.
                    Text(
                        modifier =
                            Modifier
                                .padding(end = 2.dp)
                                .clearAndSetSemantics {
                                },
                        text = stringResource(R.string.rce_basket_total),
                        color = AppColors.textColor,
                        fontWeight = AppFonts.regular.weight,
                        fontSize = 16.sp,
                        contentDescription = null,
                    )
                    // Its content description is the total label followed directly by the price,
                    // with no separator between them.
                    Text(
                        modifier = Modifier.padding(end = 15.dp),
                        text = price,
                        color = AppColors.textColor,
                        fontWeight = AppFonts.bold.weight,
                        fontSize = 24.sp,
                        contentDescription = stringResource(R.string.rce_basket_total) + price,
                    )
                    val checkBoxModifier = Modifier.padding(5.dp)
                    // Until the box is checked, the button's accessibility label asks the user to
                    // accept and validateDescription is null. Once checked, both read as the buy
                    // text.
                    val checkboxDescription =
                        if (uiState.cgvChecked) stringResource(R.string.rce_buy_button) else stringResource(R.string.accessibility_accept_cgv)
                    val validateDescription = if (uiState.cgvChecked) stringResource(R.string.rce_buy_button) else null

                    // Enabled follows uiState.canSubmit(). A click only calls onBuyClick, so the
                    // purchase itself is handled outside this screen.
                    PrimaryButton(
                        modifier = checkBoxModifier.accessibility(checkboxDescription, validateDescription),
                        btnSize = ButtonSize.Large,
                        text = stringResource(R.string.rce_buy_button),
                        isEnable = uiState.canSubmit(),
                        onClick = onBuyClick,
                    )
                }
            }
        }
    }
}

/**
 * Opens a fixed PDF address with an ACTION_VIEW intent. startActivity throws
 * ActivityNotFoundException when no installed app can view the URI, and nothing here catches that
 * exception.
 */
private fun openCgvPdf(context: Context) {
    val pdfUrl = "https://www.transit.example/sites/default/files/pdf/Page%20standard/CGVU.pdf"
    // Uri.parse keeps the percent-encoded characters of the path as they are, and the receiving
    // app decides how to fetch and show the file.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
    context.startActivity(intent)
}
