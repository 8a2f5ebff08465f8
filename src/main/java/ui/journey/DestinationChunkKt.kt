/*
 * Draws the end of a journey as one fixed-height row filled from a JourneyChunkInfo. A
 * point-shaped destination icon leads the row, and a column beside it stacks a label-and-time row
 * above a divider.
 */
package ui.journey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.m
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.garnetia.DividerLine
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.toDp
import app.text.format.withContentDescription
import app.textfield.ModeText
import app.ui.indicator.Indicator
import app.ui.indicator.ModeIndicator
import d1.c_2
import fr.selberex.android.R
import t2.o_2
import v2.v_2

// Journey end row: destination icon, end label with arrival time, and a divider below.
@Composable
fun ChunkItem(
    modifier: Modifier = Modifier,
    viewModel: JourneyChunkInfo
) {
    // Label and time are joined with a comma and a space into one content description set on the
    // outer row.
    Row(
        modifier = modifier
            .h()
            .i(70.toDp())
            .withContentDescription("${viewModel.label}, ${viewModel.time}"),
        horizontalArrangement = Arrangement.d,
        verticalAlignment = c_2.i
    ) {
        // The destination drawable is shown through the shared mode indicator with the Point
        // shape.
        ModeIndicator(
            shape = Indicator.Point,
            indicatorData = Indicator.Picto(iconResId = R.drawable.destination)
        )
        Column(modifier = Modifier.h()) {
            Row(
                modifier = Modifier.h().c(1.0f).m(end = 15.toDp()),
                horizontalArrangement = Arrangement.e,
                verticalAlignment = c_2.i
            ) {
                // The label may wrap to at most three lines, while the time stays a separate text
                // beside it.
                ModeText(
                    modifier = Modifier.c(1.0f),
                    text = viewModel.label,
                    fontSize = v_2.f(12),
                    fontFamily = AppTypography.labelFont,
                    color = AppColors.labelText,
                    maxLines = 3,
                    textAlign = o_2.b.b()
                )
                ModeText(text = viewModel.time)
            }
            // The divider sits inside the column, so it runs under the texts only and not under
            // the icon.
            DividerLine()
        }
    }
}
