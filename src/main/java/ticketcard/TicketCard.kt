/*
 * Draws one clickable ticket card of fixed height: the ticket title on the left, a dashed vertical
 * divider, and a right-hand column whose content is chosen by the ticket's state. NumberBadge
 * shows a sold count in a ringed circle for the two sold states, and textSizeWithoutScaling
 * cancels the user's font scale so that the small status texts keep their size inside the
 * fixed-height card. Taps on the card hand the same view model back to the caller through
 * onInfoClick.
 */
package ticketcard

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import components.DashedShape
import app.garnetia.renderText
import components.toDisplayString
import fr.selberex.android.R
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.accessibilityLabel as accessibilityDescription
import app.text.format.toDp

// Card height
private val cardHeight = 100.toDp()

/**
 * The modifier passed in comes first in the chain, so the caller's modifiers apply before the
 * card's own full width, height, click and padding.
 */
@Composable
fun TicketCard(
    modifier: Modifier = Modifier,
    viewModel: TicketViewModel,
    onInfoClick: (TicketViewModel) -> Unit
) {
    // clickable comes before padding in the chain, so the touch area covers the vertical padding
    // too. Enabled and disabled colours are the same, so the card never looks greyed out.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight)
            .clickable { onInfoClick.invoke(viewModel) }
            .padding(vertical = 5.toDp()),
        shape = RoundedCornerShape(2.toDp()),
        colors = CardColors(
            containerColor = colorResource(R.color.white),
            contentColor = colorResource(R.color.light_black),
            disabledContainerColor = colorResource(R.color.white),
            disabledContentColor = colorResource(R.color.light_black)
        )
    ) {
        // Main content row
        Row(
            modifier = Modifier
                .accessibilityDescription(
                    viewModel.accessibilityLabel(),
                    stringResource(R.string.accessibility_detail_open)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weights of 2.5 for the title and 1 for the right column, the title gets about
            // 71% of the width left after the divider (2.5 out of 3.5). fillMaxHeight followed by
            // wrapContentHeight centres the text vertically in the full card height.
            renderText(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(2.5f)
                    .padding(horizontal = 15.toDp()),
                text = viewModel.title.toDisplayString(),
                fontSize = 16.sp,
                fontFamily = AppTypography.defaultFont,
            )

            // The divider is drawn for every state except Unavailable, so an unavailable ticket
            // shows only the title and an empty right column.
            when {
                viewModel.state !is TicketState.Unavailable -> {
                    Box(
                        modifier = Modifier
                            .width(2.toDp())
                            .fillMaxHeight()
                            .background(
                                color = Color.Black,
                                shape = DashedShape(10.toDp())
                            )
                    )
                }
            }

            // The right column takes the remaining one part of the weighted width and centres each
            // item horizontally.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 15.toDp()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read once here so that the Sold branch can use the same string both as the
                // visible label and in its accessibility description.
                val soldStr = stringResource(R.string.rce_sold_label)
                // Each state fills the column differently, and Unavailable adds nothing to it.
                when (val ticketState = viewModel.state) {
                    is TicketState.Valid -> {
                        // An expired ticket shows its validity label and date in dark pink;
                        // otherwise both use light black.
                        val color = if ((viewModel.state as TicketState.Valid).isExpired) {
                            R.color.dark_pink
                        } else {
                            R.color.light_black
                        }
                        // The warning icon has no content description, so screen readers skip it
                        // and rely on the row's description.
                        if ((viewModel.state as TicketState.Valid).isExpired) {
                            Image(
                                painter = painterResource(R.drawable.warning_purple),
                                contentDescription = null
                            )
                        }
                        // Sizes go through textSizeWithoutScaling: at a font scale of 1.25, 10
                        // becomes 8sp, which the system scales back to about 10 on screen.
                        renderText(
                            text = stringResource(R.string.validity_short_label),
                            fontSize = textSizeWithoutScaling(10),
                            fontFamily = AppTypography.defaultFont,
                            color = color,
                            textAlign = TextAlign.Center,
                        )
                        // The validity text is shown as the state provides it, with no formatting
                        // applied here, at 12, one step larger than its label.
                        renderText(
                            text = viewModel.state.validity,
                            fontSize = textSizeWithoutScaling(12),
                            fontFamily = AppTypography.defaultFont,
                            color = color,
                            textAlign = TextAlign.Center,
                        )
                    }

                    is TicketState.NotStarted -> {
                        // The resource is parsed as HTML in legacy mode, and toString keeps only
                        // the plain text, so any markup styling is dropped.
                        renderText(
                            text = Html.fromHtml(
                                stringResource(R.string.rce_abonnement_not_started_label),
                                Html.FROM_HTML_MODE_LEGACY
                            ).toString(),
                            fontSize = textSizeWithoutScaling(10),
                            fontFamily = AppTypography.defaultFont,
                            textAlign = TextAlign.Center,
                        )
                    }

                    is TicketState.Sold -> {
                        // Screen readers hear the count and the label as one phrase: a soldCount
                        // of 3 is read as "3" followed by the sold label.
                        Column(
                            modifier = Modifier
                                .accessibilityDescription(
                                    String.format(
                                        "%s %s",
                                        viewModel.state.soldCount.toString(),
                                        soldStr
                                    )
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The count is drawn inside the circular badge, with the sold label
                            // below it.
                            NumberBadge(viewModel.state.soldCount)
                            renderText(
                                text = soldStr,
                                fontSize = textSizeWithoutScaling(10),
                                fontFamily = AppTypography.defaultFont,
                                fontWeight = 1,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    is TicketState.SoldValid -> {
                        // SoldValid shows the sold badge followed by the same validity block as
                        // Valid, with the sold label at 11 instead of 10.
                        Column(
                            modifier = Modifier
                                .accessibilityDescription(
                                    String.format(
                                        "%s %s",
                                        viewModel.state.soldCount.toString(),
                                        soldStr
                                    )
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            NumberBadge(viewModel.state.soldCount)
                            // This reads the sold label again rather than reusing soldStr.
                            renderText(
                                text = stringResource(R.string.rce_sold_label),
                                fontSize = textSizeWithoutScaling(11),
                                fontFamily = AppTypography.defaultFont,
                                fontWeight = 1,
                                textAlign = TextAlign.Center,
                            )

                        }
                        // Same colour rule as Valid: dark pink when expired, light black
                        // otherwise.
                        val color = if ((viewModel.state as TicketState.SoldValid).isExpired) {
                            R.color.dark_pink
                        } else {
                            R.color.light_black
                        }
                        // The warning icon appears only for an expired ticket, and it sits between
                        // the sold block and the validity label.
                        if ((viewModel.state as TicketState.SoldValid).isExpired) {
                            Image(
                                painter = painterResource(R.drawable.warning_purple),
                                contentDescription = null
                            )
                        }
                        renderText(
                            text = stringResource(R.string.validity_short_label),
                            fontSize = textSizeWithoutScaling(10),
                            fontFamily = AppTypography.defaultFont,
                            color = color,
                            textAlign = TextAlign.Center,
                        )
                        renderText(
                            text = viewModel.state.validity,
                            fontSize = textSizeWithoutScaling(12),
                            fontFamily = AppTypography.defaultFont,
                            color = color,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Current is matched without "is", so it is compared as a single object rather
                    // than tested by type.
                    TicketState.Current -> {
                        renderText(
                            text = stringResource(R.string.profile_card_title_current),
                            fontSize = textSizeWithoutScaling(10),
                            fontFamily = AppTypography.defaultFont,
                            textAlign = TextAlign.Center,
                        )
                    }

                    is TicketState.Unavailable -> {

                    }
                }
            }
        }
    }
}

/**
 * The badge is a box of 24 with a circular border of width 2 and its content clipped to a circle;
 * aspectRatio(1f) keeps it square, so the circle is never stretched.
 */
@Composable
fun NumberBadge(num: Int?) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(24.toDp())
            .border(
                width = 2.toDp(),
                color = AppColors.borderColor,
                shape = CircleShape
            )
            .clip(CircleShape)
            .aspectRatio(1f)
    ) {
        // The number is drawn through string interpolation at an unscaled size of 12, so it stays
        // inside the fixed 24 badge at any font scale.
        renderText(
            text = "$num",
            fontSize = textSizeWithoutScaling(12),
            fontFamily = AppTypography.defaultFont,
            textAlign = TextAlign.Center,
        )
    }
}

// Text size in sp that ignores the user's font scale
@Composable
fun textSizeWithoutScaling(size: Int): TextUnit =
    (size / LocalDensity.current.fontScale).sp
