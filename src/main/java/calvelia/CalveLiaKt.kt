/*
 * Draws one line step of a journey as a row with a mode indicator, a warning pictogram, the step
 * label, and the time with its duration. Highlighted steps are taller and add a button that opens
 * a next-passages dialog. Whether the dialog shows is held in remembered local state: the button
 * sets it, and both cancelling and picking a schedule clear it, picking also passing the schedule
 * to onScheduleClick. Screen readers hear a single merged description, and the visible texts clear
 * their own semantics so nothing is read twice.
 */
package calvelia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import fr.selberex.android.R
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.dialog.nextPassagesDialog.NextPassagesDialog
import fr.selberex.android.ui.dialog.nextPassagesDialog.NextPassagesDialogViewModel
import fr.selberex.android.ui.drawButton
import fr.selberex.android.ui.lineWarning.LinePictoSize
import fr.selberex.android.ui.lineWarning.LineWarningPicto
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import fr.selberex.android.ui.stepsCell.line.CalveLiaViewModel
import fr.selberex.common.model.Schedule
import app.strings.AppColors
import app.strings.AppTypography
import app.ui.indicator.LineColor
import app.ui.indicator.ModeIndicator
import app.garnetia.renderText as AppText
import app.garnetia.DividerLine
import app.text.format.Dimens

@Composable
fun CalveLia(
    modifier: Modifier = Modifier,
    viewModel: CalveLiaViewModel,
    onAccessClick: () -> Unit,
    onScheduleClick: (Schedule) -> Unit,
) {
    // lineNameFlow may be null; then nothing is collected, lineNameState stays null and the
    // colours below fall back to defaultLineName.
    val lineNameState: State<String?>? = viewModel.lineNameFlow?.collectAsState()
    // remember keeps the dialog flag across recompositions, so the dialog stays open while the row
    // redraws.
    var showNextPassagesDialog by remember { mutableStateOf(false) }

    val durationUnsignedId = R.string.journey_duration_step
    val durationFormatString = stringResource(id = durationUnsignedId)
    val duration = viewModel.stepDuration
    // The duration fills the placeholder of the localized format; with a format such as "%s min"
    // and a duration of 12 this gives "12 min".
    val durationText = String.format(durationFormatString, duration)

    // Example: label "Bus 42", time "10:05" and duration text "12 min" give "Bus 42, 10:05, 12
    // min", which is read for the whole row.
    val nextDepartureContentDescription: String =
        String.format("%s, %s, %s", viewModel.label, viewModel.time, durationText)

    if (showNextPassagesDialog) {
        // The key is the stop-line-destination id, so each destination gets its own dialog view
        // model instead of reusing another row's.
        val nextPassageViewModel = hiltViewModel<NextPassagesDialogViewModel, NextPassagesDialogViewModel.Factory>(
            key = viewModel.stopLineDest?.id,
            creationCallback = { factory -> factory.create(viewModel.stopLineDest) }
        )
        // The dialog is part of the composition only while the flag is true, and picking a
        // schedule closes it before forwarding the schedule.
        NextPassagesDialog(
            onCancel = { showNextPassagesDialog = false },
            onScheduleClick = { schedule ->
                showNextPassagesDialog = false
                onScheduleClick(schedule)
            },
            viewModel = nextPassageViewModel
        )
    }
    // The highlighted height of 110 leaves room for the next-departure button; otherwise 70 is
    // used, both passed through Dimens.toDp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(
                height = if (viewModel.highlighted) Dimens.toDp(110) else Dimens.toDp(70)
            )
            .semantics(mergeDescendants = true) {
                // mergeDescendants makes the row a single accessibility node that carries this
                // combined text.
                contentDescription = nextDepartureContentDescription
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // The accent comes from viewModel.lineName directly, unlike the two colours below, which
        // prefer the collected name.
        val lineAccent = LineColor.ByLine(lineName = viewModel.lineName)
        // The collected value takes precedence over the view model's default
        val lineColor = LineColor.ByValue(lineNameState?.value ?: viewModel.defaultLineName)
        val textColor =
            LineColor.ByValue(lineNameState?.value ?: viewModel.defaultLineName)
        ModeIndicator(
            lineColor = lineColor,
            lineAccent = lineAccent,
            textColor = textColor,
            fullLayout = viewModel.highlighted,
        )
        Column(modifier = Modifier.fillMaxWidth()) {

            // weight(1F) lets this row take the height left over after the optional button and the
            // divider.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .padding(end = Dimens.toDp(15)),
                horizontalArrangement = Arrangement.spacedBy(Dimens.toDp(10)),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Keyed by line name, so rows for the same line share one warning view model; a
                // tap calls onAccessClick.
                LineWarningPicto(
                    viewModel = hiltViewModel<LineWarningPictoViewModel, LineWarningPictoViewModel.Factory>(
                        key = viewModel.lineName,
                        creationCallback = { factory ->
                            factory.create(LineWarningPictoViewModel.Source.Line(viewModel.lineName))
                        }
                    ),
                    size = LinePictoSize.SMALL,
                    onClick = onAccessClick
                )
                // The label takes the width left between the pictogram and the time column, wraps
                // to at most three lines and then ends with an ellipsis.
                AppText(
                    modifier = Modifier
                        .weight(1F)
                        .clearAndSetSemantics { },
                    text = viewModel.label,
                    fontFamily = AppTypography.fontFamily,
                    fontSize = 12.sp,
                    color = AppColors.textPrimary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
                Column(
                    modifier = Modifier.clearAndSetSemantics { },
                    horizontalAlignment = Alignment.End
                ) {
                    AppText(
                        text = viewModel.time,
                    )
                    AppText(
                        text = durationText,
                        fontSize = 10.sp,
                        color = AppColors.textSecondary
                    )
                }
            }
            // Only highlighted rows show the button, which matches the taller height set on the
            // outer row.
            if (viewModel.highlighted) {
                drawButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            end = Dimens.toDp(10),
                            bottom = Dimens.toDp(10)
                        ),
                    style = StyleKind.Variant2Style.INSTANCE,
                    text = stringResource(R.string.journey_next_departure),
                    icon = R.drawable.next_passages_dark,
                    onClick = {
                        showNextPassagesDialog = true
                    }
                )
            }
            DividerLine()
        }
    }
}
