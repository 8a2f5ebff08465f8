/*
 * Draws one list cell from a GarneTiaCellViewModel: an optional distance, the name with a star
 * when the view model reports a favorite, an optional subtitle and an optional map icon. All data
 * comes from the view model, and the composable keeps no state of its own beyond collecting the
 * favorite flow. For accessibility, the visible texts are hidden and one state description is
 * built from the open or close label, the distance and the lines, so the cell is read as a single
 * sentence. Tapping the map icon only calls onMapClick.
 */
package app.garnetia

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
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

import app.strings.AppColors

import app.text.format.DistanceFormatter

import fr.selberex.android.R
import fr.selberex.android.ui.GarneTiaCellViewModel

/**
 * isExpanded only selects which accessibility label is used; nothing in the layout changes with
 * it.
 */
@Composable
fun GarneTiaCell(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    viewModel: GarneTiaCellViewModel,
    onMapClick: () -> Unit
) {
    // Until the flow emits, the star stays hidden because the initial value is false.
    val isFavorite by viewModel.isFavorite.collectAsState(initial = false)

    // Whichever string is chosen is later passed to String.format with one argument, the combined
    // distance and lines text.
    val accessibilityLabel =
        if (isExpanded) stringResource(R.string.accessibility_next_passage_close_cell)
        else stringResource(R.string.accessibility_next_passage_open_cell)

    Column(
        modifier = modifier
    ) {
        // Only a positive distance is formatted. Null or 0 gives null, which both hides the
        // distance text and drops the distance prefix from the spoken label. A positive distance
        // is read as its formatted text, then ", ", then the lines.
        val distanceString = viewModel.getDistance()?.takeIf { it > 0 }?.let {
            DistanceFormatter.formatDistance(it)
        }
        // The whole cell is read as a single element by accessibility services
        Column(
            modifier = Modifier
                .background(AppColors.getNextPassagesLineCellBackgroundColor())
                .semantics(mergeDescendants = true) {
                    // The label is a format string filled with distance and lines. When the
                    // distance is null or zero, distanceString is null and only the lines are
                    // read.
                    stateDescription =
                        String.format(accessibilityLabel, (distanceString?.let { "$it, " } ?: "") + viewModel.lines)
                }
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 25.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 70dp width makes the name start at the same offset in every cell
                    // that shows a distance. Its semantics are cleared because the merged state
                    // description already contains it.
                    distanceString?.let { distanceString ->
                        Text(
                            text = distanceString,
                            modifier = Modifier
                                .width(70.dp)
                                .clearAndSetSemantics { },
                            fontSize = 16
                        )
                    }
                    // Weight 1 lets this column take the width left over after the distance text
                    // and the map icon.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        Row(
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // maxLines = 1 keeps the name on one line, and cleared semantics keep
                            // it out of the merged reading.
                            Text(
                                text = viewModel.name,
                                modifier = Modifier.clearAndSetSemantics { },
                                maxLines = 1
                            )
                            // The spacer and star are composed only for favorites. The star is
                            // raised 2.5dp relative to the bottom-aligned name and has no content
                            // description.
                            if (isFavorite) {
                                Spacer(
                                    Modifier
                                        .width(10.dp)
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.favorite_yellow),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .offset(y = (-2.5).dp)
                                        .size(16.dp)
                                        .clearAndSetSemantics { }
                                )
                            }
                        }
                        // When getSubtitle returns null, no subtitle is composed and the 10dp
                        // spacing has nothing to separate.
                        viewModel.getSubtitle()?.let {
                            Text(text = it, modifier = Modifier.clearAndSetSemantics { }, maxLines = 1)
                        }
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The URI only decides whether the icon appears and is not passed on, so
                        // whoever handles onMapClick must find the map target itself. Unlike the
                        // texts, this image keeps its content description.
                        viewModel.getMapUri()?.let {
                            Image(
                                painter = painterResource(id = R.drawable.map),
                                contentDescription = stringResource(R.string.accessibility_map_button),
                                modifier = Modifier.clickable {
                                    onMapClick()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
