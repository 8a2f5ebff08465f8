/*
 * Renders the status of reading a card as Compose UI. The single ReadCardState argument picks one
 * of two layouts: an instruction screen with an animation and a tips link while waiting for a
 * card, or a status column for every other state. That column has an icon, title and message
 * lines, and at most one follow-up. The composable keeps no state except a remembered flag for the
 * tips dialog, so each state the caller passes in redraws the content. The only way back to the
 * caller is onClick, which the retry button fires on a network error.
 */
package app.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import fr.selberex.android.R
import fr.selberex.android.usecase.ReadCardState

import app.strings.AppColors
import app.strings.AppTypography

import app.garnetia.SpacerWithSize
import app.garnetia.textSized
import app.garnetia.LottieAnimation

import app.text.format.DateParser
import app.text.format.Dimens

import fr.selberex.android.ui.alert.AlertDialog

import t2.g_2

/**
 * Shows the progress and the outcome of reading a card and associating it with the profile.
 * [onClick] is called by the retry button shown on a network error.
 */
@Composable
@Suppress("FunctionNaming")
fun ReadCardStatus(
    state: ReadCardState,
    onClick: () -> Unit = {}
) {
    // Remembered so the flag survives recomposition. Only the dialog's dismiss callback and the
    // tips row change it, so a new state alone never resets it.
    var isInfoPopupVisible by remember { mutableStateOf(false) }

    // Checked before the layout and regardless of state, so once opened the dialog stays shown
    // even after the state moves past WaitingForCard.
    if (isInfoPopupVisible) {
        AlertDialog.drawAlertDialog(
            drawableResId = R.drawable.info_popup,
            title = stringResource(R.string.rce_read_card_indication_label),
            subtitle = stringResource(R.string.rce_tips_first_text),
            list = stringResource(R.string.rce_tips_second_text),
            onDismiss = { isInfoPopupVisible = false }
        )
    }

    // WaitingForCard is the only state with the instruction layout. Every other state falls to the
    // status column, including states not matched by name there.
    if (state is ReadCardState.WaitingForCard) {
        Column(
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.g(),
            modifier = Modifier.padding(vertical = Dimens.dp(15))
        ) {
            textSized(
                modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                text = stringResource(R.string.profile_associate_card_instruction),
                fontSize = 16,
                fontFamily = AppTypography.fontFamily(),
                textAlign = g_2.a()
            )

            LottieAnimation(
                modifier = Modifier.p(Dimens.dp(300)),
                rawRes = R.raw.rce_android_readcard_grey
            )

            // The whole row carries the click, so tapping either the icon or the label toggles the
            // flag read at the top.
            Row(
                horizontalArrangement = Arrangement.b(),
                verticalAlignment = Alignment.i(),
                modifier = Modifier
                    .h()
                    .clickable { isInfoPopupVisible = !isInfoPopupVisible }
            ) {
                // Decorative, hence no content description; the label beside it carries the
                // meaning.
                Image(
                    painter = painterResource(R.drawable.info_popup_outline),
                    contentDescription = null,
                    modifier = Modifier
                        .p(Dimens.dp(30))
                        .padding(end = Dimens.dp(10))
                )
                // Uses the same string as the dialog title, so the link and the dialog it opens
                // share their wording.
                Text(
                    modifier = Modifier.align(Alignment.i()),
                    text = stringResource(R.string.rce_read_card_indication_label),
                    style = TextStyle(
                        color = AppColors.textColor(),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(listOf(AppTypography.boldFontFamily()))
                    )
                )
            }
        }
    } else {
        // Items stack in a fixed order: icon, then optional title lines, then the main message.
        // After that come either a retry button or an update note, then the card message while
        // reading.
        Column(
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.g(),
            modifier = Modifier.padding(vertical = Dimens.dp(70))
        ) {
            // Reading and Searching share the spinner, and the same pair also get the card message
            // at the bottom of the column.
            if (state is ReadCardState.Reading || state is ReadCardState.Searching) {
                CircularProgressIndicator(
                    modifier = Modifier.p(Dimens.dp(70)),
                    color = AppColors.progressColor(),
                    strokeWidth = Dimens.dp(10)
                )
            } else if (state is ReadCardState.GenericError ||
                state is ReadCardState.NetworkError ||
                state is ReadCardState.TechnicalError ||
                state is ReadCardState.WorkInProgress
            ) {
                // All four error-like states share this icon and differ only in the text below;
                // GenericError shows nothing but the main message.
                Image(
                    painter = painterResource(R.drawable.exclamation),
                    contentDescription = null,
                    modifier = Modifier.p(Dimens.dp(60))
                )
            } else if (state is ReadCardState.Associated) {
                // Only Associated gets this icon. A state matched by none of these branches, such
                // as Success, shows no icon and goes straight to the spacer.
                Image(
                    painter = painterResource(R.drawable.sucess),
                    contentDescription = null,
                    modifier = Modifier.p(Dimens.dp(60))
                )
            }

            // Always drawn, so the gap appears even when no icon was shown above it.
            SpacerWithSize(height = 20)

            // NetworkError trace: exclamation icon, spacer 20, this title, spacer 20, the
            // no_internet message, spacer 20, then the retry button.
            if (state is ReadCardState.NetworkError) {
                textSized(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                    text = stringResource(R.string.profile_error_network_title),
                    fontSize = 20,
                    fontFamily = AppTypography.fontFamily(),
                    color = R.color.dark_pink,
                    textAlign = g_2.a()
                )
                SpacerWithSize(height = 20)
            }

            // WorkInProgress trace: exclamation icon, spacer 20, this title, spacer 20, the WIP
            // text; no button follows.
            if (state is ReadCardState.WorkInProgress) {
                textSized(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                    text = stringResource(R.string.profile_error_wip_title),
                    fontSize = 20,
                    fontFamily = AppTypography.fontFamily(),
                    color = R.color.dark_pink,
                    textAlign = g_2.a()
                )
                SpacerWithSize(height = 20)
            }

            // The title is the string for whatever resource id DateParser.format yields from
            // state.title, with the generic technical title id as its third argument. It has no
            // spacer of its own, so the detail line sits directly beneath it.
            if (state is ReadCardState.TechnicalError) {
                textSized(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                    text = stringResource(
                        DateParser.format(
                            state.title,
                            LocalContext.current,
                            R.string.profile_error_technical_generic_title
                        )
                    ),
                    fontSize = 20,
                    fontFamily = AppTypography.fontFamily(),
                    color = R.color.dark_pink,
                    textAlign = g_2.a()
                )
            }

            // A separate check draws the smaller detail line. TechnicalError trace: icon, spacer
            // 20, title, detail, spacer 20, message built from state.message.
            if (state is ReadCardState.TechnicalError) {
                textSized(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                    text = stringResource(
                        DateParser.format(
                            state.detail,
                            LocalContext.current,
                            R.string.empty
                        )
                    ),
                    fontSize = 12,
                    fontFamily = AppTypography.boldFontFamily(),
                    color = R.color.dark_pink,
                    textAlign = g_2.a()
                )
                SpacerWithSize(height = 20)
            }
            // The main message is drawn for every non-waiting state. GenericError and any unlisted
            // state fall to the else branch, while WaitingForCard never reaches this when because
            // the outer if already took it.
            textSized(
                modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                text = when (state) {
                    is ReadCardState.NetworkError -> stringResource(R.string.no_internet)
                    is ReadCardState.Success -> "Success"
                    is ReadCardState.Associated -> stringResource(R.string.profile_associate_ok)
                    is ReadCardState.Reading -> stringResource(R.string.rce_reader_title)
                    is ReadCardState.TechnicalError -> stringResource(
                        DateParser.format(
                            state.message,
                            LocalContext.current,
                            R.string.profile_error_technical_generic_text
                        )
                    )
                    is ReadCardState.Searching ->
                        stringResource(R.string.profile_associate_search)
                    is ReadCardState.WorkInProgress ->
                        stringResource(R.string.profile_error_wip_text)
                    else -> "Error"
                },
                fontSize = 16,
                fontFamily = AppTypography.fontFamily(),
                color = R.color.dark_pink,
                textAlign = g_2.a()
            )

            // The state types are distinct, so at most one of the two follow-ups appears.
            if (state is ReadCardState.NetworkError) {
                SpacerWithSize(height = 20)
                // The content slot is the lambda returned by RetryButtonSlotAlt's invoke operator,
                // so the button shows the upper-cased retry label.
                Button(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColors.progressColor()
                    ),
                    content = RetryButtonSlotAlt()
                )
            } else if (state is ReadCardState.Associated && state.infoUpdated) {
                // Associated adds this note only when infoUpdated is true. With false, the
                // column's main content ends at the association message.
                SpacerWithSize(height = 10)
                textSized(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                    text = stringResource(R.string.profile_associate_info_updated),
                    fontSize = 14,
                    fontFamily = AppTypography.boldFontFamily(),
                    color = R.color.dark_pink,
                    textAlign = g_2.a()
                )
            }

            // Last item in the column, so during Reading or Searching the card message sits below
            // the reader or search text.
            if (state is ReadCardState.Reading || state is ReadCardState.Searching) {
                textSized(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15)),
                    text = stringResource(R.string.hce_rw_card_message),
                    fontSize = 16,
                    fontFamily = AppTypography.fontFamily(),
                    color = R.color.dark_pink,
                    textAlign = g_2.a()
                )
            }
        }
    }
}
