/*
 * Renders the status area of a ticket cell as Compose content, choosing what to show from the view
 * model's cellState. The accessibility phrase for the remaining count is built once before the
 * branch and reused by each branch that shows the count badge: HYBRID, REMAINING and
 * HYBRID_NOT_STARTED. In those branches the Row merges its children's semantics and sets that
 * phrase, while the badge and its label clear their own semantics, so a screen reader hears one
 * sentence instead of a bare number and a separate label. Branches that emit several texts without
 * a Row leave their arrangement to the layout the caller puts this in.
 */
package ticket.status

import androidx.compose.foundation.Image
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.garnetia.renderText as AppText
import app.text.format.asDp
import app.text.format.roundedBackground
import fr.selberex.android.R
import fr.selberex.android.screen.distribution.hce.tickets.TicketCellState
import app.strings.AppColors
import app.strings.AppTypography as AppFonts
import tickets.TicketCellViewModel
import fr.selberex.android.extension.formatDate
import app.garnetia.renderText as BadgeText

@Composable
fun TicketStatus(
    viewModel: TicketCellViewModel
) {
    // The count is turned into a string before formatting, so the localized template receives
    // text. For example, a count of 3 puts "3" into the template. The phrase is built on every
    // composition, even for states that never use it.
    val remainingAccessibilityDescription = String.format(
        stringResource(R.string.accessibility_remaining),
        viewModel.remainingCount.toString()
    )
    // Exactly one branch runs. A branch that emits more than one element places them side by side
    // in the caller's layout, not in a shared container.
    when (viewModel.cellState) {
        TicketCellState.HYBRID -> {
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        // Because the badge and label below clear their semantics, this merged
                        // description is the only text announced for the row.
                        contentDescription = remainingAccessibilityDescription
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Remaining count badge, hidden from accessibility in favour of the row description
                BadgeText(
                    modifier = Modifier
                        .roundedBackground(
                            colorRes = R.color.black,
                            cornerRadius = 20
                        )
                        .padding(top = 1.asDp(), start = 1.asDp(), end = 1.asDp())
                        .clearAndSetSemantics {}
                        .size(15.asDp()),
                    text = viewModel.remainingCount.toString(),
                    textAlign = TextAlign.Center,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.bold.toFontFamily()
                )
                // The label is drawn at 8.sp here and in HYBRID_NOT_STARTED, but at 7.sp in
                // REMAINING.
                AppText(
                    modifier = Modifier
                        .padding(
                            horizontal = 8.asDp()
                        )
                        .clearAndSetSemantics {},
                    text = stringResource(
                        id = R.string.rce_sold_label
                    ),
                    fontSize = 8.sp,
                    fontFamily = FontFamily(AppFonts.bold)
                )
            }
            // This validity line sits outside the merged Row, so accessibility reads it as its own
            // element. The label and the date are joined with a single space, and the date follows
            // the "dd/MM/yyyy" pattern: two-digit day and month, then a four-digit year.
            AppText(
                text = String.format(
                    "%s %s",
                    stringResource(
                        id = R.string.validity_short_label
                    ),
                    viewModel.endDate?.formatDate(
                        format = "dd/MM/yyyy"
                    )
                ),
                fontSize = 7.sp,
                fontFamily = FontFamily(AppFonts.regular),
                color = AppColors.neutral
            )
        }
        // This has the same badge row as HYBRID but no validity line after it.
        TicketCellState.REMAINING -> {
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        contentDescription = remainingAccessibilityDescription
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifiers apply from outer to inner. Because size(15) comes after padding, the
                // 15 constrains the content inside the 1-unit padding on top, start and end. The
                // badge therefore ends up one unit taller and two units wider than 15 in asDp
                // units.
                BadgeText(
                    modifier = Modifier
                        .roundedBackground(
                            colorRes = R.color.black,
                            cornerRadius = 20
                        )
                        .padding(top = 1.asDp(), start = 1.asDp(), end = 1.asDp())
                        .clearAndSetSemantics {}
                        .size(15.asDp()),
                    text = viewModel.remainingCount.toString(),
                    textAlign = TextAlign.Center,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.bold.toFontFamily()
                )
                AppText(
                    modifier = Modifier
                        .padding(
                            horizontal = 8.asDp()
                        )
                        .clearAndSetSemantics {},
                    text = stringResource(
                        id = R.string.rce_sold_label
                    ),
                    fontSize = 7.sp,
                    fontFamily = FontFamily(AppFonts.bold)
                )
            }
        }
        // This is a single centered message with no count or date.
        TicketCellState.NOT_STARTED -> AppText(
            text = stringResource(
                id = R.string.hce_subscription_not_started
            ),
            fontSize = 8.sp,
            fontFamily = FontFamily(AppFonts.regular),
            textAlign = TextAlign.Center
        )
        // The validity label and the date are two separate texts in the neutral color, not one
        // formatted string as in HYBRID.
        TicketCellState.END_DATE -> {
            AppText(
                text = stringResource(
                    id = R.string.validity_short_label
                ),
                fontSize = 8.sp,
                fontFamily = FontFamily(AppFonts.regular),
                color = AppColors.neutral
            )
            // The same "dd/MM/yyyy" pattern is used as in HYBRID, so dates look the same across
            // states.
            AppText(
                text = viewModel.endDate?.formatDate(
                    format = "dd/MM/yyyy"
                ),
                fontSize = 8.sp,
                fontFamily = FontFamily(AppFonts.regular),
                color = AppColors.neutral
            )
        }
        // This is a single centered message shown in place of any ticket details.
        TicketCellState.NOT_LOADED -> AppText(
            text = stringResource(
                id = R.string.profile_title_undownload
            ),
            fontSize = 8.sp,
            fontFamily = FontFamily(AppFonts.regular),
            textAlign = TextAlign.Center
        )

        // The icon's contentDescription is null, so screen readers treat it as decorative. The
        // warning is carried by the two texts that follow, which use the warning color instead of
        // neutral.
        TicketCellState.END_DATE_WITH_RENEW -> {
            Image(
                painter = painterResource(
                    id = R.drawable.warning_purple
                ),
                contentDescription = null,
                modifier = Modifier.size(size = 20.asDp())
            )
            AppText(
                text = stringResource(
                    id = R.string.validity_short_label
                ),
                fontSize = 8.sp,
                fontFamily = FontFamily(AppFonts.regular),
                color = AppColors.warning
            )
            AppText(
                text = viewModel.endDate?.formatDate(
                    format = "dd/MM/yyyy"
                ),
                fontSize = 8.sp,
                fontFamily = FontFamily(AppFonts.regular),
                color = AppColors.warning
            )
        }

        // This combines the count badge row with the not-started message below it, so the
        // remaining count and the pending status show together.
        TicketCellState.HYBRID_NOT_STARTED -> {
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        contentDescription = remainingAccessibilityDescription
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here clearAndSetSemantics comes before padding, unlike the other badges. The
                // semantics of the badge node are still cleared, so the Row's merged description
                // stays the only one announced.
                BadgeText(
                    modifier = Modifier
                        .roundedBackground(
                            colorRes = R.color.black,
                            cornerRadius = 20
                        )
                        .clearAndSetSemantics {}
                        .padding(top = 1.asDp(), start = 1.asDp(), end = 1.asDp())
                        .size(15.asDp()),
                    text = viewModel.remainingCount.toString(),
                    textAlign = TextAlign.Center,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.bold.toFontFamily()
                )
                AppText(
                    modifier = Modifier
                        .padding(
                            horizontal = 8.asDp()
                        )
                        .clearAndSetSemantics {},
                    text = stringResource(
                        id = R.string.rce_sold_label
                    ),
                    fontSize = 8.sp,
                    fontFamily = FontFamily(AppFonts.bold)
                )
            }

            // This text sits outside the merged Row, so it is announced separately from the count
            // phrase.
            AppText(
                text = stringResource(
                    id = R.string.hce_subscription_not_started
                ),
                fontSize = 8.sp,
                fontFamily = FontFamily(AppFonts.regular),
                textAlign = TextAlign.Center
            )
        }

        // This is a single centered message with no count, date or icon.
        TicketCellState.ANNUAL -> AppText(
            text = stringResource(
                id = R.string.profile_card_title_current
            ),
            fontSize = 8.sp,
            fontFamily = FontFamily(AppFonts.regular),
            textAlign = TextAlign.Center
        )
    }
}
