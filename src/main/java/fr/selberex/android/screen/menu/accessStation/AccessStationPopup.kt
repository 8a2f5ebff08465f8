/*
 * Shows a full-width dialog describing elevator and escalator outages for a station, read entirely
 * from the given StationOutageState. The two outage flags choose the status icons at the top and
 * decide whether the list shows one formatted row per outage or a single ErrorScreen item. The
 * first outage supplies the station name for the heading, falling back to the line's name. The
 * composable keeps no state of its own: each recomposition queries the state object again. Both
 * the outside dismissal and the close button call the same onDismissRequest.
 */
package fr.selberex.android.screen.menu.accessStation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import components.AnnotatedText
import app.garnetia.renderText as AppText
import fr.selberex.android.extension.format
import androidx.compose.ui.unit.dp
import app.text.format.roundedBackground
import fr.selberex.android.extension.toDate
import fr.selberex.android.R
import java.util.Locale
import app.strings.AppTypography
import app.garnetia.DividerLine as HorizontalDivider

@Composable
fun AccessStationPopup(
    viewModel: StationOutageState,
    onDismissRequest: () -> Unit,
) {
    // The pattern is filled positionally with description, start date, end date, start time and
    // end time, in that order. It is read once here and shared by every outage row below.
    val outagePattern =
        stringResource(R.string.outage_desc)
    // Turning off the platform default width lets the dialog span the screen, so its width is set
    // only by the 30dp horizontal padding of the inner column.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The surface and its outer column stay transparent so that only the rounded white card
        // inside shows as the dialog body.
        Surface(
            modifier =
                Modifier
                    .background(Color.Transparent)
                    .padding(bottom = 15.dp),
            color = Color.Transparent,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier =
                    Modifier
                        .background(Color.Transparent)
                        .padding(horizontal = 30.dp),
            ) {
                // Keeps the white card 22dp below the top of the dialog content, where the close
                // button row is also drawn.
                Spacer(modifier = Modifier.height(22.dp).background(Color.Transparent))
                // The card is capped at 700dp tall, so a long outage list scrolls inside the
                // LazyColumn instead of growing the dialog.
                Column(
                    modifier =
                        Modifier
                            .roundedBackground(colorRes = R.color.white, cornerRadius = 10)
                            .padding(top = 20.dp)
                            .fillMaxWidth()
                            .heightIn(max = 700.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.padding(vertical = 20.dp),
                    ) {
                        // The icons cover three cases: one crossed-out icon for each kind that is
                        // out, so both show when both are out, or the two "ok" icons when neither
                        // is. The images carry no content description, so screen readers rely on
                        // the heading and rows for the same information.
                        if (viewModel.hasElevatorOutage()) {
                            Image(
                                painter = painterResource(R.drawable.access_no_elevator),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp),
                            )
                        }
                        if (viewModel.hasEscalatorOutage()) {
                            Image(
                                painter = painterResource(R.drawable.access_no_escalator),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp),
                            )
                        }
                        if (!viewModel.hasEscalatorOutage() && !viewModel.hasElevatorOutage()) {
                            Image(
                                painter = painterResource(R.drawable.ic_access_elevator_ok),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp),
                            )
                            Image(
                                painter = painterResource(R.drawable.ic_access_escalator_ok),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp),
                            )
                        }
                    }
                    // The heading semantics let accessibility services jump straight to the
                    // station name.
                    AppText(
                        modifier =
                            Modifier
                                .semantics { heading() }
                                .padding(vertical = 10.dp),
                        // Falls back to the line label when there is no outage to name the station
                        text =
                            viewModel.outages().firstOrNull()?.stationName()
                                ?: String.format(
                                    Locale.getDefault(),
                                    "%s %s",
                                    stringResource(R.string.line),
                                    viewModel.line().name(),
                                ),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(AppTypography.regular),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    // This is the only scrolling part of the card, and its height is limited by
                    // the card's 700dp cap.
                    LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The list content depends on the outage flags, not on whether outages()
                        // is empty. If neither flag is set, a single ErrorScreen item is shown
                        // even when outages() holds entries.
                        if (viewModel.hasEscalatorOutage() || viewModel.hasElevatorOutage()) {
                            itemsIndexed(
                                viewModel.outages(),
                            ) { index, outage ->
                                val annotatedOutageDescription =
                                    buildAnnotatedString {
                                        // Each row joins two styled spans: the outage name in the
                                        // regular face followed by a space, then the formatted
                                        // details in italic.
                                        withStyle(style =
                                            SpanStyle(
                                                fontFamily = FontFamily(AppTypography.regular),
                                            )
                                        ) {
                                            append(outage.name())
                                            append(" ")
                                        }
                                        withStyle(style =
                                            SpanStyle(
                                                fontFamily = FontFamily(AppTypography.italic),
                                            )
                                        ) {
                                            // Both dates are parsed with the "yyyy-MM-dd" pattern
                                            // and re-rendered as "dd MMMM yyyy". If startDate() or
                                            // endDate() returns null, or the conversion yields
                                            // null, the value passed to the pattern is null.
                                            val startDate =
                                                outage.startDate()?.toDate("yyyy-MM-dd")?.let { date ->
                                                    date.format("dd MMMM yyyy")
                                                }
                                            val endDate =
                                                outage.endDate()?.toDate("yyyy-MM-dd")?.let { date ->
                                                    date.format("dd MMMM yyyy")
                                                }
                                            // This overload uses the default locale, unlike the
                                            // heading, which passes Locale.getDefault()
                                            // explicitly. A pattern with fewer than five
                                            // placeholders ignores the extra arguments.
                                            append(
                                                String.format(
                                                    outagePattern,
                                                    outage.description(),
                                                    startDate,
                                                    endDate,
                                                    outage.startTime(),
                                                    outage.endTime(),
                                                ),
                                            )
                                        }
                                    }
                                Column(
                                    modifier = Modifier.padding(bottom = 20.dp),
                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                ) {
                                    AnnotatedText(
                                        Modifier.padding(vertical = 15.dp, horizontal = 10.dp),
                                        annotatedOutageDescription,
                                    )

                                    // Dividers go only between rows. For example, with three
                                    // outages, rows 0 and 1 get a divider and row 2, the last,
                                    // does not.
                                    if (index < viewModel.outages().size - 1) {
                                        HorizontalDivider(
                                            modifier =
                                                Modifier
                                                    .padding(horizontal = 60.dp),
                                        )
                                    }
                                }
                            }
                        } else {
                            item {
                                // The white argument is passed to ErrorScreen; the row shown when
                                // no outage flag is set is defined by that composable.
                                ErrorScreen(Color.White)
                            }
                        }
                    }
                    // Together with the next spacer, this adds 32dp of space below the list inside
                    // the white card.
                    Spacer(modifier = Modifier.height(10.dp))
                    Spacer(modifier = Modifier.height(22.dp).background(Color.Transparent))
                }
            }
        }
        // The label is resolved here because the semantics lambda below is not composable and
        // cannot call stringResource.
        val contentDesc = stringResource(id = R.string.button_close_description)
        // This row is emitted after the surface in the same dialog content, so it is laid out over
        // the top strip left by the 22dp spacer. The -10dp offset pulls it back from the end edge.
        Row(
            modifier = Modifier.offset(x = (-10).dp),
        ) {
            // The weighted spacer takes all the width the button does not use, which pushes the
            // button to the end side of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The button dismisses through the same callback as tapping outside or pressing back,
            // so callers handle a single close path.
            IconButton(
                onClick = onDismissRequest,
                modifier =
                    Modifier.semantics {
                        // The description sits on the button while the icon's own description is
                        // null, so the control is announced once, as a button with this label.
                        contentDescription = contentDesc
                    },
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        }
    }
}
