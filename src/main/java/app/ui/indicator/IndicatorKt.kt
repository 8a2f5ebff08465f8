/*
 * Draws one vertical timeline marker for Compose as a column with a 70-tall row. In that row the
 * top half shows the start indicator and the bottom half shows the end indicator, each as either a
 * hex-colored line strip or a small dark dot. The center overlays either a picto image or a white
 * outlined circle. When hasBorder is true, a second 70-tall row continues the end line downward.
 * Each slot reads only the Indicator subclasses it understands and stays blank for every other
 * kind.
 */
package app.ui.indicator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

import fr.selberex.android.R
import fr.selberex.android.ui.row.ModePictoViewModel

import app.garnetia.PictoImage

import app.strings.AppColors

import utils.coloredBackground
import app.text.format.toDp

/**
 * Start and end react only to Point and Colored, and center reacts only to Picto and Circle. Any
 * other kind in a slot, including the None default, leaves that slot empty.
 */
@Composable
fun ModeIndicator(
    start: Indicator = Indicator.None,
    center: Indicator = Indicator.None,
    end: Indicator = Indicator.None,
    hasBorder: Boolean = false
) {
    // With hasBorder the column holds two stacked 70-tall rows (70 + 70 = 140); otherwise it holds
    // only the marker row.
    val height = if (hasBorder) 140.toDp() else 70.toDp()

    Column(
        modifier = Modifier
            .height(height)
            .wrapContentWidth()
            .padding(horizontal = 15.toDp()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children are drawn in declaration order, so the center picto or circle, added last,
        // paints over the point where the two strips meet.
        Box(
            modifier = Modifier
                .height(70.toDp())
                .wrapContentWidth()
        ) {
            // This is the upper 35 of the 70. It is filled only when start is Colored; otherwise
            // it stays transparent, so a Point start shows just the dot.
            Box(
                Modifier
                    .width(7.toDp())
                    .height(35.toDp())
                    .align(Alignment.TopCenter)
                    .background(if (start is Indicator.Colored) AppColors.fromHex(start.hexColor) else AppColors.transparent)
            ) {
                // Padding comes before clip, so the colored background is cut into a circle inside
                // the 7-by-7 area left above the 7 of bottom padding. The result is a 7-wide dot
                // sitting just above the strip's middle.
                Spacer(
                    modifier = Modifier
                        .width(7.toDp())
                        .height(14.toDp())
                        .padding(bottom = 7.toDp())
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .coloredBackground(
                            colorRes = if (start is Indicator.Point) {
                                R.color.light_black
                            } else {
                                R.color.transparent
                            }
                        )
                )
            }

            // Mirrors the start strip for the lower 35. The dot uses top padding instead, which
            // places it just below the strip's middle.
            Box(
                Modifier
                    .width(7.toDp())
                    .height(35.toDp())
                    .align(Alignment.BottomCenter)
                    .background(if (end is Indicator.Colored) AppColors.fromHex(end.hexColor) else AppColors.transparent)
            ) {
                Spacer(
                    modifier = Modifier
                        .width(7.toDp())
                        .height(14.toDp())
                        .padding(top = 7.toDp())
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .coloredBackground(
                            colorRes = if (end is Indicator.Point) {
                                R.color.light_black
                            } else {
                                R.color.transparent
                            }
                        )
                )
            }

            (center as? Indicator.Picto)?.let {
                // resourceId takes precedence when both fields are set; if both are null, nothing
                // is drawn in the center.
                if (it.resourceId != null) {
                    Image(
                        painter = painterResource(it.resourceId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.toDp())
                            .align(Alignment.Center)
                            .coloredBackground(colorRes = R.color.white, radius = 20)
                    )
                } else if (it.modelName != null) {
                    // Reached only when resourceId is null; the image comes from
                    // ModePictoViewModel.fromMode using modelName.
                    PictoImage(
                        modifier = Modifier
                            .size(20.toDp())
                            .align(Alignment.Center)
                            .coloredBackground(colorRes = R.color.white, radius = 20),
                        pictoImage = ModePictoViewModel.fromMode(it.modelName)
                    )
                }
            }

            (center as? Indicator.Circle)?.let {
                Box(
                    modifier = Modifier
                        .size(20.toDp())
                        .align(Alignment.Center)
                ) {
                    // A 13-wide white disc with a 1-wide border, centered in a 20 box so it takes
                    // the same footprint as the picto.
                    Spacer(
                        modifier = Modifier
                            .size(13.toDp())
                            .background(color = AppColors.white, shape = CircleShape)
                            .border(
                                width = 1.toDp(),
                                color = AppColors.lightBlack,
                                shape = CircleShape
                            )
                            .align(Alignment.Center)
                    )
                }
            }
        }

        // Extends the end line below the indicator
        if (hasBorder) {
            // Only a Colored end fills this 70-tall extension; a Point or any other end leaves it
            // transparent, so the line visibly continues only for colored ends.
            Box(
                modifier = Modifier
                    .height(70.toDp())
                    .wrapContentWidth()
            ) {
                Box(
                    Modifier
                        .width(7.toDp())
                        .height(70.toDp())
                        .align(Alignment.BottomCenter)
                        .background(if (end is Indicator.Colored) AppColors.fromHex(end.hexColor) else AppColors.transparent)
                )
            }
        }
    }
}
