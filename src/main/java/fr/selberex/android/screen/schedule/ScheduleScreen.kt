/*
 * Renders a line's schedule screen in Compose, with all of its data coming from ScheduleViewModel.
 * ScheduleScreen collects four view-model flows, passes non-null messages to showMessage and calls
 * refresh on every resume. It then shows either a time-card download section or a lazy list of
 * schedule cells, depending on isTimeCardMode. ScheduleCell turns each Cell subtype into a text, a
 * background colour and a single accessibility node, and header cells stay pinned while the list
 * scrolls. DirectionCard and TimeCardSection hold no state and only pass clicks back to the view
 * model.
 */
package fr.selberex.android.screen.schedule

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.text.font.FontFamily
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import app.garnetia.DividerLine
import app.garnetia.OnLifecycleEvent
import components.Picto
import app.garnetia.RssIcon
import app.text.format.accessibilityLabel as accessibility
import app.text.format.toDp
import fr.selberex.android.R
import fr.selberex.android.extension.showMessage
import fr.selberex.android.fragment.schedule.ScheduleViewModel
import fr.selberex.android.screen.search.HeaderCell
import fr.selberex.android.screen.search.NoServiceCell
import fr.selberex.android.screen.search.TimeCell
import fr.selberex.android.ui.StyleKind as ButtonStyle
import fr.selberex.android.ui.ActionButton as SelberexButton
import fr.selberex.android.ui.header.SelberexHeaderBar
import fr.selberex.android.ui.lineWarning.LineWarningView
import fr.selberex.android.ui.row.ModePictoViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.Cell
import app.strings.AppColors
import app.strings.AppTypography as AppFonts
import app.garnetia.renderText as Text

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScheduleScreen(
    viewModel: ScheduleViewModel,
    onBack: () -> Unit,
    onAccessClick: () -> Unit
) {
    val context = LocalContext.current
    // collectAsState is called without an initial value, so each accessor must return a StateFlow;
    // the screen recomposes whenever any of these four values changes.
    val nextPassage by viewModel.next().collectAsState()
    val currentDestination by viewModel.destination().collectAsState()
    val items by viewModel.scheduleCells().collectAsState()
    val lineColor by viewModel.lineColor().collectAsState()

    BackHandler(onBack = onBack)

    // The Unit key starts this collection once per composition and cancels it when the screen
    // leaves; null emissions are dropped before showMessage is called.
    LaunchedEffect(Unit) {
        viewModel.messages().filterNotNull().collect { message ->
            context.showMessage(message)
        }
    }

    // The screen refreshes on every ON_RESUME, which includes the first display and each return
    // from the background, so the data is reloaded each time the user comes back.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refresh()
        }
    }

    Column(
        modifier = Modifier
            .background(AppColors.background)
    ) {

        SelberexHeaderBar(
            title = stringResource(R.string.hours),
            onBack = onBack,
            trailingContent = {
                Image(
                    modifier = Modifier
                        .clickable(
                            onClick = viewModel::onDownload
                        )
                        .accessibility(
                            stringResource(R.string.time_card),
                            stringResource(R.string.download)
                        ),
                    painter = painterResource(R.drawable.download),
                    contentDescription = null
                )
            }
        )

        // Drawn 20dp upwards so that it overlaps the bottom of the header bar
        Column(
            modifier = Modifier
                .background(AppColors.background)
                .offset(y = (-20).toDp())
        ) {
            DividerLine()

            Column(
                modifier = Modifier
                    .padding(20.toDp()),
                verticalArrangement = Arrangement.spacedBy(20.toDp())
            ) {
                Text(
                    text = "${stringResource(R.string.next_passage_label_stop)} ${nextPassage}"
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.toDp()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The picto model is rebuilt on every recomposition of this row; the line
                    // number is null when schedule() or its line is null, and the collected
                    // lineColor is passed through as is.
                    val mode = ModePictoViewModel.create(
                        transportModeNumber = viewModel.schedule()?.line?.number,
                        color = lineColor
                    )
                    Picto(
                        model = mode
                    )

                    // The line's picto with its warning; a tap on a lift outage opens the subway access
                    viewModel.lineWarning?.let { lineWarning ->
                        AndroidView(factory = {
                            LineWarningView(it, null).apply { layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT); setData(lineWarning); accessClicks.onEach { onAccessClick() }.launchIn(this) }
                        })
                    }

                    Spacer(Modifier.size(10.toDp()))

                    // The direction picker is hidden in time-card mode; the same check further
                    // down swaps the cell list for TimeCardSection, so the two parts always agree.
                    if (!viewModel.isTimeCardMode()) {
                        DirectionCard(
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    viewModel.onDestinationClick()
                                },
                            destination = currentDestination ?: ""
                        )
                    }
                }
            }
        }

        if (viewModel.isTimeCardMode()) {
            // This download action is also wired to the header's download icon, so both entry
            // points trigger the same view-model call.
            TimeCardSection(viewModel::onDownload)
        } else {
            LazyColumn(
                content = {
                    items.forEach {
                        // Header cells become sticky headers, which is why the composable opts
                        // into ExperimentalFoundationApi; each header stays pinned until the next
                        // header pushes it off. Items have no keys, so they are identified only by
                        // their position.
                        if (it is HeaderCell) {
                            stickyHeader {
                                ScheduleCell(cell = it)
                            }
                        } else {
                            item {
                                ScheduleCell(cell = it)
                            }
                        }
                    }
                }
            )
        }

    }

}

/**
 * Shows explanatory text above a single standard button; onTimeClick runs only when that button is
 * pressed.
 */
@Composable
fun TimeCardSection(onTimeClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(20.toDp()),
            text = stringResource(R.string.tad_details_full),
            textAlign = TextAlign.Center,
        )
        SelberexButton(
            style = ButtonStyle.StandardStyle.INSTANCE,
            text = stringResource(R.string.time_card),
            onClick = onTimeClick
        )
    }
}

@Composable
fun DirectionCard(
    modifier: Modifier = Modifier,
    destination: String
) {
    // The same label is used for the visible text and the accessibility label, with an extra
    // change-direction hint; the whole card is clickable through the modifier passed in by the
    // caller.
    val text = "${stringResource(R.string.to_direction)} ${destination}"
    Card(
        modifier = modifier
            .accessibility(
                text,
                stringResource(R.string.accessibility_change_direction)
            ),
        shape = RoundedCornerShape(5.toDp()),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.toDp()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text)
            Image(
                painter = painterResource(R.drawable.switch_destination),
                contentDescription = null
            )
        }
    }
}

@Composable
fun ScheduleCell(
    cell: Cell
) {
    // Every cell that is not a time or no-service cell counts as secondary, including HeaderCell
    // and any other subtype. A HeaderCell therefore gets surfaceVariant, while time rows get
    // surface.
    val isSecondaryCell = cell !is TimeCell && cell !is NoServiceCell
    val color = if (isSecondaryCell)
        AppColors.surfaceVariant
    else
        AppColors.surface
    val text = when (cell) {
        is TimeCell -> {
            // labelRes is an optional string-resource prefix: with a label the text becomes
            // "label: 14:05", and without one it is just "14:05".
            val keyTime = cell.labelRes
            if (keyTime == null) {
                cell.time
            } else {
                "${stringResource(keyTime)}: ${cell.time}"
            }
        }

        is NoServiceCell -> stringResource(R.string.no_service)
        is HeaderCell -> cell.title
        else -> stringResource(R.string.empty)
    }

    // The real-time suffix is read only by screen readers; sighted users see the RssIcon added to
    // the same row instead.
    val contentDescription = if (cell is TimeCell && cell.isRealTime) {
        "$text, ${stringResource(R.string.accessibility_real_time)}"
    } else {
        text
    }

    Column(
        modifier = Modifier
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
                if (cell is HeaderCell) {
                    heading()
                }
            }
    ) {
        Row(
            modifier = Modifier
                .background(color)
                .fillMaxWidth()
                .padding(20.toDp()),
        ) {
            when (cell) {
                is TimeCell -> {
                    Text(
                        text = text
                    )
                    if (cell.isRealTime)
                        RssIcon()
                }

                is NoServiceCell -> Text(
                    text = stringResource(R.string.no_service)
                )

                is HeaderCell -> Text(
                    text = text,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(AppFonts.bold)
                )

                else -> Unit
            }
        }
        // The divider sits inside the cell's Column, so a sticky header carries its own divider
        // while pinned.
        DividerLine()
    }
}
