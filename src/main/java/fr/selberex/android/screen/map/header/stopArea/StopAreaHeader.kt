/*
 * Renders the map header for a stop area: a title bar, an optional stop-count caption, a wrapping
 * row of transport-mode and line pictos, and round action buttons over a shadow strip. The
 * composable reads StopAreaHeaderViewModel's state flow to decide which parts appear, and it
 * forwards that view model's events to HomeViewModel. Back presses, line clicks and next-passages
 * clicks go to the caller's lambdas. The journey button calls the view model directly.
 */
package fr.selberex.android.screen.map.header.stopArea

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import app.text.format.accessibilityLabel
import app.text.format.dp
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar as MapHeaderBar
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import fr.selberex.android.ui.lineWarning.LineWarningPicto
import fr.selberex.android.ui.row.ModePictoViewModel
import kotlinx.coroutines.flow.filterNotNull
import app.garnetia.PictoImage
import app.garnetia.renderText as AppText
import app.strings.AppColors

/**
 * Holds no state of its own: every branch below is driven by the state snapshot and the callbacks
 * passed in.
 */
@Composable
fun StopAreaHeader(
    homeViewModel: HomeViewModel,
    viewModel: StopAreaHeaderViewModel,
    onBack: () -> Unit,
    onAccessClick: () -> Unit,
    onNextPassagesClick: () -> Unit,
) {
    // collectAsState recomposes the header whenever the view model emits a new state, so all
    // checks below read the latest snapshot.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so collection starts once when the header enters composition and is cancelled
    // when it leaves; null events are filtered out before reaching HomeViewModel.
    LaunchedEffect(Unit) {
        viewModel.events().filterNotNull().collect {
            homeViewModel.onStopAreaEvent(it)
        }
    }

    // While this header is composed, the system back press is intercepted and sent to the same
    // onBack as the header bar's back arrow.
    BackHandler(
        onBack = {
            onBack()
        }
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .background(AppColors.headerBackground)
                .padding(bottom = dp(15)),
        ) {
            MapHeaderBar(
                // Consumes clicks on the header without a ripple
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { },
                title = state.title,
                onBack = onBack,
            )
            // A null stopCount emits neither the spacer nor the caption; a non-null value is used
            // as a string resource id.
            state.stopCount?.let { it ->
                Spacer(modifier = Modifier.height(dp(5)))
                AppText(
                    modifier = Modifier
                        .padding(start = dp(64))
                        .padding(bottom = dp(20)),
                    text = stringResource(id = it),
                    fontSize = 12.sp,
                )
            }
            if (state.hasLines) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dp(15)),
                    horizontalArrangement = Arrangement.spacedBy(dp(5)),
                    verticalArrangement = Arrangement.spacedBy(dp(10)),
                ) {
                    // Each entry is destructured into a mode and its line keys, so the FlowRow
                    // gets the mode icon followed by that mode's lines, and all of them wrap
                    // together.
                    state.lineGroups.forEach { (mode, lineKeys) ->
                        PictoImage(pictoViewModel = ModePictoViewModel.create(iconRes = mode.iconRes))
                        lineKeys.forEach { lineKey ->
                            val lineViewModel: LineWarningPictoViewModel = hiltViewModel<LineWarningPictoViewModel, LineWarningPictoViewModel.Factory>(key = lineKey.text) { factory -> factory.create(lineKey) }
                            // Every line picto reports clicks through the same onAccessClick, with
                            // no line passed along.
                            LineWarningPicto(
                                viewModel = lineViewModel,
                                onClick = onAccessClick,
                            )
                        }
                    }
                }
            }
        }
        // The Box sizes to its tallest child, the 50-high button row, over the 20-high shadow.
        // CenterEnd places the row's centre 25 from the top, and the -25 offset moves it up so the
        // buttons span from 25 above the box to 25 into it. The buttons therefore overlap the
        // header's bottom edge, and the offset does not change the layout size.
        Box {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dp(20)),
                painter = rememberAsyncImagePainter(R.drawable.shadow),
                contentDescription = null,
            )
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(y = dp(-25)),
            ) {
                // The next-passages button appears only when hasNextPassages is true, and it then
                // sits left of the journey button.
                if (state.hasNextPassages) {
                    FloatingActionButton(
                        modifier = Modifier
                            .padding(horizontal = dp(10))
                            .size(dp(50))
                            .accessibilityLabel(stringResource(id = R.string.accessibility_next_passage_button)),
                        backgroundColor = colorResource(id = R.color.near_stop_blue),
                        onClick = onNextPassagesClick,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_next_passages),
                            contentDescription = null,
                        )
                    }
                }
                // Always shown; its end padding of 25 keeps it inset from the right edge whether
                // or not the other button is present.
                FloatingActionButton(
                    modifier = Modifier
                        .padding(end = dp(25))
                        .size(dp(50))
                        .accessibilityLabel(stringResource(id = R.string.accessibility_journey_button)),
                    backgroundColor = colorResource(id = R.color.dark_pink),
                    onClick = viewModel::onJourney,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_journey),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
