/*
 * Shows a card-charging screen in which one card area changes with the charge state emitted by the
 * view model. A header and a bottom row of two buttons stay on screen in every state. The screen
 * collects chargeStateFlow and productTitleFlow as Compose state, so each emission recomposes the
 * matching branch. It forwards each resume event to the model and sends back presses to the
 * distribution callback. A local flag opens an info popup from the waiting state, and InfoBubble
 * draws the product title above the state content.
 */
package fr.selberex.android.screen.distribution.rce.charge

import android.provider.Settings
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.garnetia.OnLifecycleEvent
import app.garnetia.LottieAnimation as RawAnimation
import components.SeparatorShape
import app.garnetia.textSized as StyledText
import app.garnetia.renderText as StyledTextSp
import components.TisseoCard
import app.text.format.toDp as responsiveDp
import fr.selberex.android.R
import fr.selberex.android.screen.distribution.rce.RCEHeaderViewModel
import fr.selberex.android.ui.AlertContentIncludes
import fr.selberex.android.ui.StyleKind as ButtonStyle
import fr.selberex.android.ui.ActionButton as SelberexButton
import fr.selberex.android.usecase.ChargeState
import header.RCEVocalHeaderComponent
import popup.InfoPopupDialog
import theme.TisseoColors
import theme.TisseoFonts

/**
 * Entry composable for the charge flow. The model defaults to a Hilt view model.
 * onBackToDistribution handles both the system back press and the header back arrow.
 * onBackToContracts is reached only through the second bottom button.
 */
@Composable
fun RCEChargeScreen(
    model: RCEChargeViewModel = hiltViewModel(),
    onBackToDistribution: () -> Unit,
    onBackToContracts: () -> Unit,
) {
    // Every new value from chargeStateFlow recomposes this function, which redraws the card and
    // also recomputes the label and action of the second button.
    val chargeState by model.chargeStateFlow.collectAsState()
    // remember keeps the popup flag across recompositions only, so after a configuration change
    // the popup starts closed again.
    val showInfoPopup = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Intercepts the system back press, so it never leaves the screen by default; it always goes
    // to the distribution callback.
    BackHandler { onBackToDistribution() }

    // takeIf turns a false flag into null, so the dialog is composed only while the flag is true.
    // Its onClick clears the flag, which removes the dialog on the next recomposition.
    showInfoPopup.value.takeIf { it }?.let {
        // The pair holds a string and a drawable resource id; showImage is an image id, not a
        // boolean, and the same label string is reused as the dialog title.
        val (title, showImage) = stringResource(id = R.string.rce_read_card_indication_label) to R.drawable.info_popup
        InfoPopupDialog(
            cardImage = showImage,
            title = title,
            firstDescription = stringResource(id = R.string.rce_tips_first_text),
            secondDescription = stringResource(id = R.string.rce_tips_second_text),
            onClick = { showInfoPopup.value = false }
        )
    }

    // Only ON_RESUME reaches the model; every other lifecycle event is ignored, so coming back
    // from the NFC settings screen calls model.onResume.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.onResume()
            else -> Unit
        }
    }

    // The full-screen blue column stacks the header above the card; the card holds all
    // state-dependent content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.blue))
    ) {
        // The header gets a view model built from the title resource, and its back arrow uses the
        // same callback as BackHandler.
        RCEVocalHeaderComponent(
            viewModel = RCEHeaderViewModel.create(R.string.rce_chargement_title),
            onBack = onBackToDistribution
        )

        // The card is laid out top-down, so the bubble, the state content, the separator and the
        // buttons follow each other in that order.
        TisseoCard(
            modifier = Modifier.padding(20.responsiveDp()),
            verticalArrangement = Arrangement.Top
        ) {
            // Collected inside the card; while the title is null no bubble is drawn and the state
            // content moves up.
            val productTitle by model.productTitleFlow.collectAsState()
            productTitle?.let {
                InfoBubble(label = it)
            }

            // Exactly one branch is drawn per state. Any state not matched by a specific branch,
            // including one added later, falls to the generic error content at the end.
            when (chargeState) {
                is ChargeState.WaitingForCard -> {
                    // weight(1f) gives this column the card height left after the bubble, the
                    // separator and the buttons, which keeps the buttons at the bottom.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // StyledText takes a plain Int font size, while StyledTextSp below takes
                        // an sp value. Keep the argument types matched to the function you call.
                        StyledText(
                            text = stringResource(id = R.string.rce_read_card_again),
                            fontFamily = TisseoFonts.ScreenTitle,
                            fontSize = 18,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 21.responsiveDp())
                        )
                        StyledText(
                            text = stringResource(id = R.string.rce_read_card_instruction),
                            fontFamily = TisseoFonts.ScreenTitle,
                            fontSize = 18,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 21.responsiveDp())
                        )
                        // With fill = false the animation may shrink below its size when space is
                        // short but never grows to fill the weight. heightIn caps it at 300 units
                        // on tall screens.
                        RawAnimation(
                            rawRes = R.raw.rce_android_grey,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(top = 10.responsiveDp(), bottom = 30.responsiveDp())
                                .heightIn(max = 300.responsiveDp())
                        )
                        // The whole row, icon and label, is the tap target that opens the info
                        // popup.
                        Row(
                            modifier = Modifier
                                .clickable { showInfoPopup.value = true },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon has a null description, so accessibility services skip it
                            // and read only the label.
                            Image(
                                painterResource(id = R.drawable.info_popup_outline),
                                contentDescription = null
                            )
                            // The Button role marks the label as the actionable element for
                            // accessibility, since the click itself sits on the parent row.
                            StyledTextSp(
                                text = stringResource(id = R.string.rce_read_card_indication_label),
                                fontFamily = TisseoFonts.ScreenTitle,
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .padding(10.responsiveDp())
                                    .semantics { role = Role.Button }
                            )
                        }
                    }
                }

                is ChargeState.Loading -> {
                    // Loading and Reading use the same padded layout and spinner and differ only
                    // in their text. A change to one usually needs the same change to the other.
                    Column(
                        modifier = Modifier.padding(horizontal = 45.responsiveDp(), vertical = 34.responsiveDp()),
                        verticalArrangement = Arrangement.spacedBy(20.responsiveDp()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        RawAnimation(
                            rawRes = R.raw.loadercirclepink,
                            modifier = Modifier.size(75.responsiveDp())
                        )
                        StyledText(
                            text = stringResource(id = R.string.rce_loader_title),
                            fontSize = 20,
                            fontFamily = TisseoFonts.Default,
                            color = R.color.dark_pink
                        )
                    }
                }

                is ChargeState.Reading -> {
                    Column(
                        modifier = Modifier.padding(horizontal = 45.responsiveDp(), vertical = 34.responsiveDp()),
                        verticalArrangement = Arrangement.spacedBy(20.responsiveDp()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        RawAnimation(
                            rawRes = R.raw.loadercirclepink,
                            modifier = Modifier.size(75.responsiveDp())
                        )
                        StyledTextSp(
                            text = stringResource(id = R.string.rce_reader_title),
                            fontSize = 20.sp,
                            fontFamily = TisseoFonts.Default,
                            color = R.color.dark_pink
                        )
                    }
                }

                is ChargeState.Success -> {
                    Column(
                        modifier = Modifier.padding(horizontal = 45.responsiveDp(), vertical = 34.responsiveDp()),
                        verticalArrangement = Arrangement.spacedBy(10.responsiveDp()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Asks for a single iteration so the success animation does not loop. Its
                        // size is fixed by height only, unlike the spinners, which use size.
                        RawAnimation(
                            rawRes = R.raw.successpink,
                            iterations = 1,
                            modifier = Modifier.height(75.responsiveDp())
                        )
                        StyledTextSp(
                            text = stringResource(id = R.string.rce_chargement_title_success_description),
                            fontSize = 20.sp,
                            fontFamily = TisseoFonts.Default,
                            color = R.color.dark_pink,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                is ChargeState.SessionExpired -> {
                    // SessionExpired sets a retry button title but passes no action here.
                    AlertContentIncludes(
                        modifier = Modifier.padding(top = 22.responsiveDp()),
                        title = stringResource(id = R.string.rce_session_expired_title),
                        subTitle = stringResource(id = R.string.rce_session_expired_first_text),
                        icon = R.raw.exclamationpink,
                        subTitleColor = TisseoColors.ColorError1,
                        buttonTitle = R.string.rce_alert_button_title_retry,
                    )
                }

                is ChargeState.NfcDisabled -> {
                    // The button opens the system NFC settings through the composition context; on
                    // return, ON_RESUME calls model.onResume so the state can be checked again.
                    AlertContentIncludes(
                        modifier = Modifier.padding(top = 22.responsiveDp()),
                        title = stringResource(id = R.string.rce_nfc_disabled_title),
                        subTitle = stringResource(id = R.string.rce_nfc_disabled_label),
                        icon = R.raw.exclamationpink,
                        subTitleColor = TisseoColors.ColorError1,
                        buttonTitle = R.string.settings,
                        action = { context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
                    )
                }

                is ChargeState.NetworkError -> {
                    AlertContentIncludes(
                        modifier = Modifier.padding(top = 22.responsiveDp()),
                        title = stringResource(id = R.string.rce_alert_network_ko_title),
                        subTitle = stringResource(id = R.string.rce_alert_network_ko_description),
                        icon = R.raw.exclamationpink,
                        subTitleColor = TisseoColors.ColorError1,
                        buttonTitle = R.string.rce_alert_button_title_retry,
                        action = {

                        }
                    )
                }

                else -> {
                    // Fallback content for any other state. It has no top padding and no button
                    // arguments, unlike the alerts above.
                    AlertContentIncludes(
                        title = stringResource(id = R.string.rce_chargement_error_title),
                        subTitle = "%s \n \n %s".format(
                            stringResource(id = R.string.rce_error_teledistribution),
                            stringResource(id = R.string.rce_error_teledistribution_2)
                        ),
                        icon = R.raw.exclamationpink,
                        subTitleColor = TisseoColors.ColorError1
                    )
                }
            }

            // Modifier order matters here: the background comes after the paddings, so only the
            // inner area is painted. The spacer is 11 units high with 10 units of top padding,
            // which leaves a 1-unit grey line inset by 20 units on each side.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(11.responsiveDp())
                    .padding(horizontal = 20.responsiveDp())
                    .padding(top = 10.responsiveDp())
                    .background(TisseoColors.ColorSmokeGrey)
            )
            // The buttons are aligned to the end, so the receipt button sits left of the finish or
            // retry button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.responsiveDp()),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The receipt button is shown and active in every state; it passes the composition
                // context to downloadPdf.
                SelberexButton(
                    text = stringResource(id = R.string.chargement_btn_receipt_label),
                    style = ButtonStyle.Secondary,
                    onClick = {
                        model.downloadPdf(context)
                    }
                )
                // The label and the click action come from two separate when expressions, so
                // changing which states show retry does not change which states retry.
                SelberexButton(
                    modifier = Modifier.padding(horizontal = 20.responsiveDp()),
                    text = when (chargeState) {
                        is ChargeState.Error -> stringResource(id = R.string.rce_alert_button_title_retry)
                        else -> stringResource(id = R.string.rce_btn_finish_label)
                    },
                    style = ButtonStyle.Secondary,
                    // Leaves after a finished or pending read, retries otherwise
                    onClick = when (chargeState) {
                        is ChargeState.WaitingForCard, is ChargeState.Success -> onBackToContracts
                        else -> model::onRetry
                    }
                )
            }
        }
    }
}

/**
 * Draws the product title in a white elevated bubble, followed by a divider and a card image.
 */
@Composable
fun InfoBubble(label: String) {
    // The bubble is 90 units tall and moved up 5 units. The 5-unit vertical padding then shrinks
    // the visible surface inside that height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.responsiveDp())
            .offset(y = (-5).responsiveDp())
            .padding(vertical = 5.responsiveDp()),
        shape = RoundedCornerShape(5.responsiveDp()),
        color = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.light_black),
        elevation = 5.responsiveDp(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text row all the width left after the divider and the image, so
            // the image stays on the right.
            Row(
                modifier = Modifier.weight(1f).padding(horizontal = 15.responsiveDp()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is capped at 170 units wide, so a longer title wraps instead of
                // pushing the divider and image aside.
                StyledText(
                    modifier = Modifier.widthIn(min = 0.responsiveDp(), max = 170.responsiveDp()),
                    text = label,
                    fontFamily = TisseoFonts.Default,
                    fontSize = 16,
                )
            }
            // A 2-unit-wide divider spans the bubble height and is drawn in black through
            // SeparatorShape with a 10-unit argument.
            Box(
                modifier = Modifier
                    .width(2.responsiveDp())
                    .fillMaxHeight()
                    .background(Color.Black, shape = SeparatorShape(10.responsiveDp())),
            )
            // The image is decorative; the null description keeps it out of accessibility output.
            Image(
                modifier = Modifier
                    .padding(horizontal = 25.responsiveDp()),
                painter = painterResource(id = R.drawable.card_pastel),
                contentDescription = null
            )
        }
    }
}
