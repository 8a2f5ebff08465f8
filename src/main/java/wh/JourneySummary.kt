/*
 * Draws a three-row summary of a journey from a JourneyRecap: origin, destination, then date and
 * time followed by an edit icon. A tap anywhere on the column calls onJourneyEdit. Accessibility
 * services do not read each row. The column's semantics are replaced by the recap's single
 * description and an edit action label. Both the visible rows and the spoken text come from the
 * same JourneyRecap values, so they stay in step.
 */
package wh

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.sp
import fr.selberex.android.R
import fr.selberex.android.extension.formatDate
import app.strings.AppTypography
import app.garnetia.renderText as AppText
import app.garnetia.HorizontalSpacer
import app.text.format.dpOf

@Composable
fun JourneySummary(
    modifier: Modifier = Modifier,
    viewModel: JourneyRecap,
    onJourneyEdit: () -> Unit,
) {
    // Both strings are read here, during composition. The semantics lambda below is not
    // composable, so it cannot call stringResource or recapDescription itself.
    val recapDescription = viewModel.recapDescription()
    val editJourney = stringResource(R.string.accessibility_journey_edit)

    // The whole summary is read as a single accessibility node with an edit action
    Column(
        modifier = modifier
            .padding(start = dpOf(5), end = dpOf(30))
            .clickable(onClick = { onJourneyEdit() })
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the texts and icon inside the
                // column, so this description is the only thing announced.
                contentDescription = recapDescription
                // Only the label for the click action is supplied here, and action is passed as
                // null; the tap itself is wired through clickable above.
                onClick(
                    label = editJourney,
                    action = null,
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The origin row has an 8-unit spacer between the label and the value. Its bottom padding
        // separates it from the next row.
        Row(
            modifier = Modifier
                .padding(bottom = dpOf(5)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppText(
                text = stringResource(R.string.journey_flipper_label_from),
                fontSize = 14.sp,
                fontFamily = AppTypography.labelFont,
            )
            HorizontalSpacer(8)
            AppText(
                text = viewModel.origin,
                fontSize = 14.sp,
            )
        }
        Row(
            modifier = Modifier
                .padding(bottom = dpOf(5)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppText(
                text = stringResource(R.string.journey_flipper_label_to),
                fontSize = 14.sp,
                fontFamily = AppTypography.labelFont,
            )
            AppText(
                text = viewModel.destination,
                fontSize = 14.sp,
            )
        }
        // The last row has no bottom padding. The icon at its end stands for the whole column's
        // edit action.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppText(
                text = stringResource(R.string.journey_flipper_label_date_the),
                fontSize = 14.sp,
                fontFamily = AppTypography.labelFont,
            )
            HorizontalSpacer(10)
            // The date and time use the same patterns as recapDescription. They are joined by the
            // localized separator, giving "dd/MM/yyyy <separator> HH:mm".
            AppText(
                text = "${viewModel.departureTime.formatDate("dd/MM/yyyy")} ${stringResource(R.string.separator)} ${viewModel.departureTime.formatDate("HH:mm")}",
                fontSize = 14.sp,
            )
            HorizontalSpacer(16)
            // The contentDescription is null because the parent's replaced semantics already
            // announce the edit action.
            Icon(
                painter = painterResource(R.drawable.edit),
                contentDescription = null,
                modifier = Modifier
                    .size(dpOf(20)),
            )
        }
    }
}
