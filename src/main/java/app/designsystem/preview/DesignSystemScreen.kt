/*
 * Renders one vertically scrolling gallery of the app's UI components, each fed with fixed labels
 * and mock repositories or use cases so it can be drawn without live data. DesignSystemScreen
 * stacks a full-width header bar that calls onBack above an inner padded column holding the
 * samples in a fixed order. Every sample callback is wired by function reference to one of the
 * private handlers below, whose bodies are empty, so the handlers themselves have no effect. View
 * models are built inline, not remembered, so each recomposition creates fresh instances.
 */
package app.designsystem.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import cardprofile.TisseoCardProfile
import app.text.format.toDp
import fr.selberex.android.R
import fr.selberex.android.mock.repository.AndroidResourceProvider
import fr.selberex.android.mock.repository.FavoriteRepositoryMock
import fr.selberex.android.mock.repository.LineRepositoryMock
import fr.selberex.android.mock.repository.TicketingRepositoryMock
import fr.selberex.android.mock.usecase.RCEUseCaseMock
import fr.selberex.android.model.LineType
import fr.selberex.android.screen.distribution.rce.charge.RCECard
import fr.selberex.android.ui.GarneTiaCellViewModel
import fr.selberex.android.ui.NoResultContent
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.distribution.rce.SelberexCardProfileViewModel
import fr.selberex.android.ui.drawButton
import fr.selberex.android.ui.header.SelberexHeaderBar
import fr.selberex.android.ui.lineWarning.LineWarningPicto
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import fr.selberex.android.ui.row.ModePictoViewModel
import fr.selberex.android.ui.showErrorAlert
import fr.selberex.android.ui.stepsCell.line.CalveLiaViewModel
import fr.selberex.common.model.Schedule
import journeychunk.ChunkItem
import ui.journey.JourneyChunkInfo
import journeystep.JourneyStepItem
import app.ui.journey.JourneyStepLabel
import calvelia.CalveLia
import mockdata.NearStopMock
import app.garnetia.CitizListItem
import app.garnetia.GarneTiaCell
import app.garnetia.PictoImage
import segmented.SegmentedButton
import segmented.SegmentedButtons
import app.textfield.LabeledTextField
import app.strings.AppColors

/**
 * onBack is the only input from the caller, and it reaches only the outer header bar; every header
 * bar inside the gallery gets its own local handler instead.
 */
@Composable
fun DesignSystemScreen(
    onBack: () -> Unit,
) {
    // The scroll position is remembered across recompositions and drives verticalScroll below;
    // without it, content taller than the screen could not be reached.
    val scrollState = rememberScrollState()

    // fillMaxSize sizes the viewport before verticalScroll removes the height limit, and
    // background, placed after the scroll, is painted on the scrolling content rather than on a
    // fixed frame.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(AppColors.screenBackground()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This bar is the screen's own navigation bar. It sits outside the padded column, so the
        // 15 padding does not narrow it.
        SelberexHeaderBar(
            title = "Design System",
            onBack = onBack,
        )

        // toDp turns the plain integers 15 and 10 into the Dp values used here. spacedBy puts the
        // 10 gap only between neighbouring samples, not before the first or after the last.
        Column(
            modifier = Modifier.fillMaxWidth().padding(toDp(15)),
            verticalArrangement = Arrangement.spacedBy(toDp(10)),
        ) {
            // ===== HeaderBar =====
            SelberexHeaderBar(
                title = "HeaderBar",
                onBack = ::onHeaderBarClick
            )

            // This is the same component as the bar above, with withShadow set so the two can be
            // compared; any argument not passed keeps the component's default.
            SelberexHeaderBar(
                title = "TransparentHeaderBar",
                withShadow = true,
                onBack = ::onTransparentHeaderBarClick
            )

            // ===== Labeled TextField =====
            LabeledTextField(
                label = "Label for text field",
                textFieldPlaceHolder = "Hint for text field",
                onValueChanged = ::onTextFieldChange
            )

            // trailingContent is an empty lambda, so the slot is supplied but draws nothing. This
            // bar and the next differ only in their back handler.
            SelberexHeaderBar(
                title = "HeaderBar",
                onBack = ::onBarActionClick,
                trailingContent = {}
            )

            SelberexHeaderBar(
                title = "HeaderBar",
                onBack = ::onBarTrailingClick,
                trailingContent = {}
            )

            // ===== Transparent button =====
            drawButton(
                style = StyleKind.Variant2Style.INSTANCE,
                text = "TransparentButton",
                onClick = ::onTransparentButtonClick
            )

            // This uses the same style and text as the previous button plus an icon resource, so
            // the icon and plain variants show one after the other.
            drawButton(
                style = StyleKind.Variant2Style.INSTANCE,
                text = "TransparentButton",
                icon = R.drawable.ic_external_link,
                onClick = ::onExternalLinkClick
            )

            // ===== GarneTia Cell =====
            val stopArea = CitizListItem(NearStopMock.sample(), 999f)
            // A new GarneTiaCellViewModel is built on every recomposition, so its state is not
            // kept between redraws. The distance passed to CitizListItem is 999f, and showDistance
            // makes it visible.
            GarneTiaCell(
                showDistance = true,
                viewModel = GarneTiaCellViewModel(
                    stopArea,
                    FavoriteRepositoryMock()
                ),
                onClick = ::onGarneTiaClick
            )

            // ===== Picto image =====
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
                // All five pictos pass the same drawable and differ only in their label and in the
                // lineType given to LineRepositoryMock, which keeps its default in this first one.
                PictoImage(
                    viewModel = ModePictoViewModel(
                        "70",
                        R.drawable.mode_bus,
                        LineRepositoryMock()
                    )
                )

                // The label and the line type are independent inputs, so "A" here is shown with
                // LineType.subway purely by pairing the two arguments.
                PictoImage(
                    viewModel = ModePictoViewModel(
                        "A",
                        R.drawable.mode_bus,
                        LineRepositoryMock(lineType = LineType.subway)
                    )
                )

                PictoImage(
                    viewModel = ModePictoViewModel(
                        "L3",
                        R.drawable.mode_bus,
                        LineRepositoryMock(lineType = LineType.lineo)
                    )
                )

                PictoImage(
                    viewModel = ModePictoViewModel(
                        "T1",
                        R.drawable.mode_bus,
                        LineRepositoryMock(lineType = LineType.tram)
                    )
                )

                PictoImage(
                    viewModel = ModePictoViewModel(
                        "TELEO",
                        R.drawable.mode_bus,
                        LineRepositoryMock(lineType = LineType.cablecar)
                    )
                )
            }

            // ===== Picto warning =====
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // All five warning pictos use the same IdKey("70"), and only the mock repository's
                // lineType varies. AndroidResourceProvider wraps LocalContext.current, a
                // composition local that can only be read during composition, so it stays inside
                // this composable.
                LineWarningPicto(
                    viewModel = LineWarningPictoViewModel(
                        LineWarningPictoViewModel.LineKey.IdKey("70"),
                        LineRepositoryMock(),
                        AndroidResourceProvider(LocalContext.current)
                    ),
                    onClick = ::onBusWarningClick,
                )

                LineWarningPicto(
                    viewModel = LineWarningPictoViewModel(
                        LineWarningPictoViewModel.LineKey.IdKey("70"),
                        LineRepositoryMock(lineType = LineType.subway),
                        AndroidResourceProvider(LocalContext.current)
                    ),
                    onClick = ::onSubwayWarningClick,
                )

                LineWarningPicto(
                    viewModel = LineWarningPictoViewModel(
                        LineWarningPictoViewModel.LineKey.IdKey("70"),
                        LineRepositoryMock(lineType = LineType.lineo),
                        AndroidResourceProvider(LocalContext.current)
                    ),
                    onClick = ::onLineoWarningClick,
                )

                LineWarningPicto(
                    viewModel = LineWarningPictoViewModel(
                        LineWarningPictoViewModel.LineKey.IdKey("70"),
                        LineRepositoryMock(lineType = LineType.tram),
                        AndroidResourceProvider(LocalContext.current)
                    ),
                    onClick = ::onTramWarningClick,
                )

                LineWarningPicto(
                    viewModel = LineWarningPictoViewModel(
                        LineWarningPictoViewModel.LineKey.IdKey("70"),
                        LineRepositoryMock(lineType = LineType.cablecar),
                        AndroidResourceProvider(LocalContext.current)
                    ),
                    onClick = ::onCablecarWarningClick,
                )
            }

            // ===== No result =====
            NoResultContent(isIti = true)

            // ===== Segmented button =====
            SegmentedButtons(
                buttons = listOf(
                    SegmentedButton("Button 1", onClick = ::onButton1Click),
                    SegmentedButton("Button 2", onClick = ::onButton2Click),
                    SegmentedButton("Button 3", onClick = ::onButton3Click),
                )
            )

            // ===== Journey point list item =====
            JourneyStepItem(
                journeyItem = JourneyStepLabel("Departure label", "00h00"),
            )

            // ChunkItem receives the same label and time as the JourneyStepItem above, wrapped in
            // JourneyChunkInfo instead of JourneyStepLabel, so both renderings of identical data
            // sit together.
            ChunkItem(
                chunkInfo = JourneyChunkInfo("Departure label", "00h00"),
            )

            // ===== Carte rce =====
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.blue))
                    .fillMaxWidth(),
            ) {
                // RCECard gets only a display string. It and the profile below share the blue
                // background of the enclosing column.
                RCECard(profileNumber = "Carte 1234567890")

                // The profile view model takes both a use case and a ticketing repository. Both
                // are the mock implementations imported above.
                TisseoCardProfile(
                    viewModel = SelberexCardProfileViewModel(
                        rceUseCase = RCEUseCaseMock(),
                        ticketingRepository = TicketingRepositoryMock()
                    )
                )
            }

            // The icon here is an R.raw resource, unlike the R.drawable icon given to the button
            // sample above.
            showErrorAlert(
                title = "Mock",
                message = "Mock",
                onClick = ::onMockButtonClick,
                icon = R.raw.exclamationwhite
            )

            // Every label is a fixed string and isRealTime is false. onClick passes nothing while
            // onClickSchedule passes a Schedule, which is why the two handlers have different
            // signatures.
            CalveLia(
                viewModel = CalveLiaViewModel(
                    lineCode = "T1",
                    lineTitle = "Prenez le T1 etc",
                    scheduleLabel = "25:63",
                    refTimeLabel = "23:50:50",
                    isRealTime = false
                ),
                onClick = ::onLineStepClick,
                onClickSchedule = ::onScheduleSelected
            )
        }
    }
}

/**
 * Each handler below is passed with ::, so its parameter list must match the callback type of the
 * component that receives it; changing a signature breaks that call site.
 */
private fun onMockButtonClick() {

}

/**
 * This one and the four warning handlers after it are each tied to one LineWarningPicto, in
 * reverse order of the samples.
 */
private fun onCablecarWarningClick() {

}

private fun onTramWarningClick() {

}

private fun onLineoWarningClick() {

}

private fun onSubwayWarningClick() {

}

private fun onBusWarningClick() {

}

/**
 * These three are bound one each to the SegmentedButtons entries, which are listed in the order 1,
 * 2, 3.
 */
private fun onButton3Click() {

}

private fun onButton2Click() {

}

private fun onButton1Click() {

}

/**
 * This receives each String from LabeledTextField's onValueChanged. Here it is an ordinary named
 * parameter, not the implicit lambda parameter.
 */
private fun onTextFieldChange(it: String) {

}

/**
 * This is bound to the first gallery header bar, so it is separate from the screen's onBack.
 */
private fun onHeaderBarClick() {

}

private fun onTransparentHeaderBarClick() {

}

/**
 * This one and the next are the back handlers of the two bars with an empty trailingContent.
 */
private fun onBarActionClick() {

}

private fun onBarTrailingClick() {

}

private fun onTransparentButtonClick() {

}

private fun onExternalLinkClick() {

}

/**
 * This is bound to the GarneTiaCell sample, whose view model is rebuilt on each recomposition.
 */
private fun onGarneTiaClick() {

}

private fun onLineStepClick() {

}

/**
 * This receives the Schedule sent through CalveLia's onClickSchedule, so its parameter type must
 * stay Schedule.
 */
private fun onScheduleSelected(it: Schedule) {

}
