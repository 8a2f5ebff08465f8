/*
 * Renders a card-style message dialog body: an optional spinner or tinted icon, then a centered
 * title and message, then up to two action buttons in a centered row. The loading flag decides
 * which branch runs. While it is true, the spinner replaces any image and the whole button row is
 * left out, so the user cannot act until loading ends. Each label is optional, and a null label
 * hides its button, so its action is never wired. Colors and fonts come from AppColors and
 * AppTypography, and every size goes through scaledDp.
 */
package fr.selberex.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.strings.AppColors
import app.strings.AppTypography
import app.garnetia.SpacerComposable
import app.garnetia.textSized as StyledText
import app.text.format.dp as scaledDp

/**
 * The first pair is drawn on the left in Variant2Style and the second pair on the right in
 * StandardStyle. The signature lists the second pair before the first, so named arguments keep
 * callers from swapping them.
 */
@Composable
fun ShowMessageDialog(
    loading: Boolean = false,
    imageRes: Int? = null,
    title: String,
    message: String,
    secondLabel: String? = null,
    secondAction: () -> Unit = {},
    firstLabel: String? = null,
    firstAction: () -> Unit = {}
){
    // Surface supplies only the elevation shadow. The outer padding of 20 keeps the card off the
    // screen edges, and the inner Column paints its own white background.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(scaledDp(20)),
        elevation = scaledDp(5)
    )
    {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(scaledDp(20)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon ou loader
            if (loading) {
                // Padding inside a size of 60 leaves a drawing area of 60 − 2×10 = 40. The spinner
                // therefore looks smaller but still takes the same 60 box that the icon would.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(scaledDp(60))
                        .padding(scaledDp(10)),
                    color = AppColors.titlePopin()
                )
            } else imageRes?.let {
                // The icon is decorative, so it has a null description and the title carries the
                // meaning. The tint recolors any drawable passed in to the title color.
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(scaledDp(60)),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.titlePopin())
                )
            }

            // Titre
            StyledText(
                text = title,
                fontSize = 16,
                fontFamily = AppTypography.h1(),
                color = AppColors.titlePopin(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Sets the gap between the title and the message. The message then adds 10 more of
            // bottom padding before the button row.
            SpacerComposable(height = 10)

            // Message
            StyledText(
                modifier = Modifier.padding(bottom = scaledDp(10)),
                text = message,
                fontSize = 14,
                fontFamily = AppTypography.textPopin(),
                color = AppColors.textPopin(),
                textAlign = TextAlign.Center
            )
            // The buttons are hidden during loading, so firstAction and secondAction cannot fire
            // while the spinner shows.
            if (!loading) {
                SpacerComposable(height = 10)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    firstLabel?.let {
                        ActionButton(
                            modifier = Modifier
                                .clearAndSetSemantics {
                                    // clearAndSetSemantics replaces the button's own semantics.
                                    // Screen readers hear the label in its original case, not the
                                    // uppercased text drawn on the button.
                                    contentDescription = it
                                    role = Role.Button
                                },
                            style = StyleKind.Variant2Style.INSTANCE,
                            text = firstLabel.uppercase(),
                            onClick = firstAction
                        )
                    }
                    // This 15-wide gap is emitted whatever labels are present, including when one
                    // or both buttons are absent.
                    SpacerComposable(width = 15)
                    secondLabel?.let {
                        ActionButton(
                            modifier = Modifier
                                .clearAndSetSemantics {
                                    // Here `it` is the non-null secondLabel, the same value that
                                    // gives the visible uppercased text below.
                                    contentDescription = it
                                    role = Role.Button
                                },
                            style = StyleKind.StandardStyle.INSTANCE,
                            text = it.uppercase(),
                            onClick = secondAction
                        )
                    }
                }
            }
        }
    }
}
