/*
 * Draws a vertically stacked, horizontally centred status panel for an add-card operation, driven
 * entirely by one AddCardState value. The composable checks the state's subtype several times in a
 * row and emits, in order, an optional icon or spinner, optional error title and detail lines, a
 * main message that is always present, and then either a retry button or an "updated" note. It
 * keeps no state of its own, so each new state passed in by the caller is simply recomposed into a
 * fresh panel.
 */
package app.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import fr.selberex.android.R
import fr.selberex.android.screen.account.addCard.AddCardState

import app.strings.AppColors
import app.strings.AppTypography

import app.garnetia.SpacerWithSize
import app.garnetia.textSized as textWithDefaults

import app.text.format.Dimens
import app.text.format.toStringRes

/**
 * onClick is wired only to the retry button, which appears just for NetworkError; the default
 * no-op lets callers omit it when retry is never needed.
 */
@Composable
fun AssociateStatus(
    state: AddCardState,
    onClick: () -> Unit = {}
) {

    Column(
        modifier = Modifier
            .padding(vertical = Dimens.nbDp(70)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Error and TechnicalError share the exclamation icon, while NetworkError and any other
        // subtype fall to else and get no icon at all.
        when (state) {
            is AddCardState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        Dimens.nbDp(70)
                    ),
                    color = AppColors.purpleLevel2,
                    strokeWidth = Dimens.nbDp(10)
                )
            }
            is AddCardState.Success -> {
                Image(
                    painter = painterResource(id = R.drawable.sucess),
                    contentDescription = null,
                    modifier = Modifier.size(
                        Dimens.nbDp(60)
                    )
                )
            }
            is AddCardState.Error, is AddCardState.TechnicalError -> {
                Image(
                    painter = painterResource(id = R.drawable.exclamation),
                    contentDescription = null,
                    modifier = Modifier.size(
                        Dimens.nbDp(60)
                    )
                )
            }

            else -> {
                // No additional UI for other states
            }
        }
        // This spacer is emitted for every state, so even icon-less states get the same gap above
        // the text.
        SpacerWithSize(height = 20)

        // The network title ends with its own spacer, which separates it from the main message
        // below.
        if (state is AddCardState.NetworkError) {
            textWithDefaults(
                modifier = Modifier.padding(horizontal = Dimens.nbDp(15)),
                text = stringResource(R.string.profile_error_network_title),
                fontSize = 20,
                textAlign = TextAlign.Center,
                fontFamily = AppTypography.fontFamily,
                color = R.color.dark_pink
            )
            SpacerWithSize(height = 20)
        }

        // code() is turned into a string resource by toStringRes, which falls back to the generic
        // technical title. This line has no trailing spacer, so it sits directly on the detail
        // line that follows.
        if (state is AddCardState.TechnicalError) {
            textWithDefaults(
                modifier = Modifier.padding(horizontal = Dimens.nbDp(15)),
                text = stringResource(
                    state.code().toStringRes(
                        LocalContext.current,
                        R.string.profile_error_technical_generic_title
                    )
                ),
                fontSize = 20,
                textAlign = TextAlign.Center,
                fontFamily = AppTypography.fontFamily,
                color = R.color.dark_pink
            )
        }

        // This uses the same condition as the block above but stays separate, so the detail line
        // always comes after the title. It uses a smaller size of 12 and is followed by the
        // spacing for the whole error group.
        if (state is AddCardState.TechnicalError) {
            textWithDefaults(
                modifier = Modifier.padding(horizontal = Dimens.nbDp(15)),
                text = stringResource(
                    state.detail().toStringRes(
                        LocalContext.current,
                        R.string.empty
                    )
                ),
                fontSize = 12,
                textAlign = TextAlign.Center,
                fontFamily = AppTypography.fontFamily,
                color = R.color.dark_pink
            )
            SpacerWithSize(height = 20)
        }
        // The main message is always drawn. For example, a TechnicalError shows message() mapped
        // through toStringRes with the generic technical text as fallback, while Error, which has
        // no branch here, lands in the else case.
        textWithDefaults(
            modifier = Modifier.padding(horizontal = Dimens.nbDp(15)),
            text = when (state) {
                is AddCardState.Success -> stringResource(R.string.profile_associate_ok)
                is AddCardState.Loading -> stringResource(R.string.profile_associate_search)
                is AddCardState.NetworkError -> stringResource(R.string.no_internet)
                is AddCardState.TechnicalError -> stringResource(
                    state.message().toStringRes(
                        LocalContext.current,
                        R.string.profile_error_technical_generic_text
                    )
                )

                else -> "Error"
            },
            fontSize = 16,
            textAlign = TextAlign.Center,
            fontFamily = AppTypography.fontFamily,
            color = R.color.dark_pink
        )

        // Because the main message has no trailing spacer, the retry button adds its own gap
        // first. RetryButtonSlot() is called here to supply the button's content.
        if (state is AddCardState.NetworkError) {
            SpacerWithSize(height = 20)
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.purpleLevel2
                ),
                content = RetryButtonSlot()
            )
        }
        // The note appears only when both conditions hold, meaning a Success whose isUpdated()
        // returns true. It uses a smaller gap of 10.
        if (state is AddCardState.Success && state.isUpdated()) {
            SpacerWithSize(height = 10)
            textWithDefaults(
                modifier = Modifier.padding(horizontal = Dimens.nbDp(15)),
                text = stringResource(R.string.profile_associate_info_updated),
                fontSize = 14,
                textAlign = TextAlign.Center,
                fontFamily = AppTypography.fontFamily,
                color = R.color.dark_pink
            )
        }
    }
}
