/*
 * Draws a tappable profile card with a fixed cards heading, an optional warning icon, an optional
 * trailing arrow and an optional caller-supplied body under the heading. The errorType argument
 * sets both the border color and whether the warning icon appears, so the two cues always switch
 * together. A tap on the card calls onClick. The content lambda runs inside the card's inner
 * column, so it can use ColumnScope layout. A fixed vertical gap follows the card.
 */
package app.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import fr.selberex.android.R
import fr.selberex.android.screen.account.account.AccountViewModel

import k1.r1_2

import app.garnetia.SpacerWithSize
import app.garnetia.textSized as textWithDefaults
import app.text.format.Dimens
import app.text.format.accessibilityLabel
import app.text.format.roundedBackground
import app.strings.AppColors

@Composable
fun AccountCard(
    modifier: Modifier = Modifier,
    errorType: AccountViewModel.AccountEvent?,
    onClick: () -> Unit,
    showArrow: Boolean,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    // Only the ErrorType event gives a visible border. Null or any other event maps to the
    // transparent color, so the 1dp border is still drawn but unseen, and the card keeps the same
    // size in both states.
    val secondaryColor = when (errorType) {
        AccountViewModel.AccountEvent.ErrorType -> R.color.dark_pink
        else -> R.color.transparent
    }
    // Null means no icon; the let block further down then draws nothing in that place.
    val icon = when (errorType) {
        AccountViewModel.AccountEvent.ErrorType -> R.drawable.warning_purple
        else -> null
    }

    Surface(
        modifier = modifier
            .background(r1_2.b.d()),
        color = r1_2.b.d()
    ) {
        Column(
            modifier = Modifier
                .background(r1_2.b.d()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top

        ) {
            // clickable comes after the horizontal padding in the chain, so the 20dp margins on
            // each side lie outside the tap area.
            Card(
                modifier = Modifier
                    .padding(horizontal = Dimens.nbDp(20))
                    .clickable { onClick() },
                border = BorderStroke(Dimens.nbDp(1), colorResource(secondaryColor)),
                elevation = Dimens.nbDp(5)
            ) {

                // roundedBackground comes before padding in the chain, so it covers the padded
                // margins as well as the content. fillMaxWidth at the end stretches the column to
                // the card's width.
                Column(
                    modifier = Modifier
                        .roundedBackground(colorRes = R.color.white, cornerRadius = 5)
                        .padding(
                            start = Dimens.nbDp(15),
                            end = Dimens.nbDp(8),
                            top = Dimens.nbDp(10),
                            bottom = Dimens.nbDp(10)
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The accessibility label is set on the whole header row and combines the
                    // heading text with the select hint. SpaceBetween keeps the title group at the
                    // start and the arrow at the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .accessibilityLabel(
                                stringResource(R.string.profile_your_cards),
                                stringResource(R.string.accessibility_select)
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween

                    ) {
                        Row(
                            modifier = Modifier.wrapContentWidth()
                        ) {
                            // textWithDefaults is the alias under which textSized is imported.
                            textWithDefaults(
                                text = stringResource(R.string.profile_your_cards),
                                fontSize = 18,
                                color = AppColors.black
                            )
                            // This 10-unit spacer is drawn even when no icon follows it.
                            SpacerWithSize(width = 10)
                            icon?.let {
                                // A null contentDescription means screen readers pass over the
                                // warning icon, so the error is shown only visually here.
                                Image(
                                    painter = painterResource(it),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(Dimens.nbDp(25))
                                        .padding(
                                            bottom = Dimens.nbDp(5)
                                        ),
                                )
                            }
                        }

                        // Unlike the warning icon, the arrow carries its own content description.
                        if (showArrow) {
                            Image(
                                painter = painterResource(id = R.drawable.arrow_right_dark),
                                contentDescription = stringResource(R.string.accessibility_detail_open),
                                modifier = Modifier.size(Dimens.nbDp(25))
                            )
                        }
                    }

                    // Passing this hands the inner Column's scope to the slot. Caller content
                    // therefore appears under the header row and inherits the centered horizontal
                    // alignment. A null slot adds nothing.
                    content?.invoke(this)
                }
            }
            // Sits outside the Card but inside the outer Column, so the gap falls below the card
            // rather than inside its border.
            SpacerWithSize(height = 10)
        }
    }
}
