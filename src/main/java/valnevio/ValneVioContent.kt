/*
 * Lays out a dialog card from a set of Compose State values, reading each value during composition
 * so a change in one state recomposes only the parts that read it. A white rounded card holds a
 * title row, an optional availability line and two equal halves, each showing a count text or a
 * progress bar while that text is null. A 56 dp icon overlaps the card's top edge and a close
 * button sits at the end of the top row. The close button only calls onDismissRequest, so the
 * caller decides when the dialog goes away.
 */
package valnevio

import androidx.compose.foundation.Image
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import components.ProgressBarComponent
import app.garnetia.SpacerWithSize as SpacerComponent
import app.garnetia.renderText as Text
import fr.selberex.android.R
import app.strings.AppColors
import app.strings.AppTypography as AppFonts
import app.text.format.dpOf
import app.text.format.roundedBackground

// The three top-level children overlap inside the Surface: the card,
// the parking icon over its top edge and the close button.
@Composable
internal fun ValneVioContent(
    available: State<Boolean>,
    availabilityText: State<String?>,
    visible: State<Boolean>,
    label: State<String?>,
    open: State<Boolean>,
    placesText: State<String?>,
    topColor: State<Int?>,
    iconColor: State<Color>,
    highlight: State<Boolean>,
    animatedColor: State<Color>,
    spacesText: State<String?>,
    bottomColor: State<Int?>,
    onDismissRequest: () -> Unit
) {
    // The horizontal padding of 20 keeps the card clear of the dialog's sides, and the transparent
    // background means only the card body is painted.
    Column(
        modifier = Modifier.background(Color.Transparent).padding(horizontal = dpOf(20)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 24 high gap pushes the card down so the 56 high icon in the later Row, which starts
        // at the top, straddles the card's upper edge: the icon spans 0 to 56 and the card starts
        // at 24.
        Spacer(modifier = Modifier.height(dpOf(24)).fillMaxWidth().background(Color.Transparent))
        // The padding comes after the rounded background, so it lies inside the white area. The
        // extra 30 on top adds to the 10 for 40 above the content, which therefore starts at 64,
        // just below the icon's bottom at 56.
        Column(
            modifier = Modifier
                .roundedBackground(colorRes = R.color.white, cornerRadius = 10)
                .padding(dpOf(10))
                .padding(top = dpOf(30))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // While label is null, a progress bar with 45 of side padding holds the title's
                // place.
                if (label.value == null) {
                    ProgressBarComponent(modifier = Modifier.padding(horizontal = dpOf(45)))
                } else {
                    Text(
                        modifier = Modifier.padding(horizontal = dpOf(5)),
                        text = label.value,
                        fontSize = 18.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                // The warning image follows the title in the same row only while open is true. Its
                // null content description marks it as decorative for accessibility services.
                if (open.value) {
                    Image(
                        painter = painterResource(R.drawable.warning),
                        contentDescription = null,
                        modifier = Modifier.size(dpOf(20))
                    )
                }
            }
            // Only available decides whether this line shows, and availabilityText is passed as it
            // is.
            if (available.value) {
                Text(
                    text = availabilityText.value,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.fontFamily,
                    color = AppColors.accent,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // This spacer is always present, so the gap above the counts stays the same whether or
            // not the availability line is shown.
            SpacerComponent(height = 30)
            // When visible is false, both count halves are left out and the card shrinks to the
            // title, the optional availability line and the two spacers.
            if (visible.value) {
                Row {
                    // Both halves have weight 1f, so each gets half the row width and centres its
                    // contents within that half.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The 27 box is larger than the 21 image pinned top-start, so both halves
                        // reserve the same icon slot. The right half uses the free corner for a
                        // badge.
                        Box(modifier = Modifier.size(dpOf(27))) {
                            Image(
                                painter = painterResource(R.drawable.places),
                                contentDescription = stringResource(R.string.parking_segment_1),
                                modifier = Modifier.size(dpOf(21)).align(Alignment.TopStart)
                            )
                        }
                        // A null text shows a progress bar in place of the dot, the number and the
                        // indicator.
                        if (placesText.value == null) {
                            ProgressBarComponent()
                        } else {
                            // topColor holds a color resource id, and no dot is drawn when it is
                            // null. Because the padding comes before the size, the 7 circle is
                            // drawn 9 below the top of the row and 3 before the text.
                            topColor.value?.let { colorRes ->
                                Spacer(
                                    modifier = Modifier
                                        .padding(top = dpOf(9), end = dpOf(3))
                                        .size(dpOf(7))
                                        .background(colorResource(colorRes), CircleShape)
                                )
                            }
                            // The text colour comes from iconColor, which both halves share.
                            Text(
                                text = placesText.value,
                                fontSize = 18.sp,
                                fontFamily = AppFonts.fontFamily,
                                color = iconColor.value
                            )
                            // The 30 high column with top arrangement puts the 7 rss mark at its
                            // top edge, level with the upper part of the 18 sp text rather than
                            // its centre.
                            if (highlight.value) {
                                Column(
                                    modifier = Modifier.height(dpOf(30)),
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // animatedColor changes on every frame of the infinite
                                    // transition, and this changing tint is what makes the mark
                                    // blink.
                                    Image(
                                        painter = painterResource(R.drawable.rss),
                                        contentDescription = null,
                                        modifier = Modifier.size(dpOf(7)),
                                        colorFilter = ColorFilter.tint(animatedColor.value)
                                    )
                                }
                            }
                        }
                    }
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The pmr_light badge is pinned bottom-end over the 21 image, in the part
                        // of the 27 box that the image leaves free.
                        Box(modifier = Modifier.size(dpOf(27))) {
                            Image(
                                painter = painterResource(R.drawable.places),
                                contentDescription = stringResource(R.string.parking_segment_2),
                                modifier = Modifier.size(dpOf(21)).align(Alignment.TopStart)
                            )
                            Image(
                                painter = painterResource(R.drawable.pmr_light),
                                contentDescription = null,
                                modifier = Modifier.size(dpOf(12)).align(Alignment.BottomEnd)
                            )
                        }
                        // This gap of 6 between the badged icon and the count exists only in this
                        // half.
                        SpacerComponent(width = 6)
                        // This follows the same rules as the left half, using spacesText and
                        // bottomColor in place of placesText and topColor.
                        if (spacesText.value == null) {
                            ProgressBarComponent()
                        } else {
                            bottomColor.value?.let { colorRes ->
                                Spacer(
                                    modifier = Modifier
                                        .padding(top = dpOf(9), end = dpOf(3))
                                        .size(dpOf(7))
                                        .background(colorResource(colorRes), CircleShape)
                                )
                            }
                            Text(
                                text = spacesText.value,
                                fontSize = 18.sp,
                                fontFamily = AppFonts.fontFamily,
                                color = iconColor.value
                            )
                            if (highlight.value) {
                                Column(
                                    modifier = Modifier.height(dpOf(30)),
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.rss),
                                        contentDescription = null,
                                        modifier = Modifier.size(dpOf(7)),
                                        colorFilter = ColorFilter.tint(animatedColor.value)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This spacer is the card's bottom margin below the counts.
            SpacerComponent(height = 30)
        }
    }
    // In this second top-level child, equal-weight spacers on both sides centre the icon across
    // the width. Because it starts at the top, it straddles the card's upper edge.
    Row {
        Spacer(modifier = Modifier.weight(1f))
        // Fit scales the drawable to fit within 56 while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.park_relay_blue),
            contentDescription = stringResource(R.string.empty),
            modifier = Modifier.size(dpOf(56)),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.weight(1f))
    }
    // In this third top-level child, a single weighted spacer pushes the close button to the end
    // of the row, in the top corner above the card.
    Row {
        Spacer(modifier = Modifier.weight(1f))
        // Dialog does not close itself here: the button only forwards to onDismissRequest, and the
        // dialog stays until the caller stops composing it.
        IconButton(onClick = onDismissRequest) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
