package segmented

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.strings.AppColors
import app.text.format.accessibilitySemantics
import app.garnetia.renderText as AppText
import fr.selberex.android.R

/**
 * Draws a bordered horizontal row of segments from a list of SegmentedButton and keeps the
 * selected index in remembered local state, seeded from selectedIndex. The chosen segment gets a
 * filled background and the selected text colour. Every segment gets accessibility text and a
 * click that updates the selection before calling its own onClick. Thin 1dp dividers separate
 * neighbouring segments.
 */
@Composable
fun SegmentedButtons(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    buttons: List<SegmentedButton>,
    selectedIndex: Int = 0,
) {
    // The remember call has no key, so a later change to the selectedIndex argument is ignored
    // after the first composition; the row owns selection from then on.
    var selectedIndexState by remember { mutableIntStateOf(selectedIndex) }
    Row(
        modifier = modifier
            .border(
                border = BorderStroke(1.dp, colorResource(R.color.light_black)),
                shape = RoundedCornerShape(5.dp)
            )
    ) {
        buttons.forEachIndexed { index, button ->
            val accessibleLabel = if (selectedIndexState == index) {
                // For the selected segment, the selected-option phrase is added after a comma, so
                // screen readers announce which option is chosen.
                String.format("%s, %s", button.contentLabel, stringResource(R.string.accessibility_selected_option))
            } else button.contentLabel

            // Selection is updated before the button's onClick runs, and clicking the
            // already-selected segment still calls onClick.
            Row(
                modifier = buttonModifier
                    .height(40.dp)
                    .background(
                        color = colorResource(
                            if (selectedIndexState == index) R.color.light_black else R.color.transparent
                        ),
                        shape = when {
                            // Only the outer corners are rounded, to match the 5dp border: a lone
                            // button rounds all corners, the first rounds its start side, the last
                            // rounds its end side, and middle ones stay square.
                            buttons.size == 1 -> RoundedCornerShape(5.dp)
                            index == 0 -> RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp)
                            index == buttons.size - 1 -> RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp)
                            else -> RectangleShape
                        }
                    )
                    .accessibilitySemantics(
                        label = accessibleLabel,
                        stateDescription = if (selectedIndexState == index) stringResource(R.string.empty) else stringResource(R.string.accessibility_select)
                    )
                    .clickable(onClick = {
                        selectedIndexState = index
                        button.onClick()
                    }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Labels are held to one line inside the fixed 40dp segment height.
                AppText(
                    modifier = Modifier.padding(10.dp, 5.dp),
                    text = button.label,
                    color = if (selectedIndexState == index) AppColors.selectedText else AppColors.defaultText,
                    textAlign = TextAlign.Unspecified,
                    maxLines = 1,
                )
            }

            // A divider is drawn only between segments: with three buttons, indices 0 and 1 get
            // one and index 2 does not.
            index.takeIf { it < buttons.size - 1 }?.let {
                // Add border
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(40.dp)
                        .background(colorResource(R.color.light_black))
                )
            }
        }
    }
}
