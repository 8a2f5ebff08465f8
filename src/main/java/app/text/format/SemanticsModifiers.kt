package app.text.format

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

/**
 * Reads the element as one node with the given label; clickLabel (when given) names its click
 * action for accessibility services.
 */
fun Modifier.accessibilityLabel(label: String, clickLabel: String? = null, role: Role? = null, stateDescription: String? = null): Modifier =
    semantics(mergeDescendants = true) {
        contentDescription = label
        clickLabel?.let { onClick(label = it, action = null) }
        role?.let { this.role = it }
        stateDescription?.let { this.stateDescription = it }
    }

fun Modifier.accessibilitySemantics(label: String, clickLabel: String? = null, role: Role? = null, stateDescription: String? = null) =
    accessibilityLabel(label, clickLabel, role, stateDescription)
fun Modifier.withContentDescription(label: String, clickLabel: String? = null) = accessibilityLabel(label, clickLabel)
fun Modifier.withDescription(label: String, clickLabel: String? = null) = accessibilityLabel(label, clickLabel)
fun Modifier.withAccessibility(label: String, clickLabel: String? = null) = accessibilityLabel(label, clickLabel)

/**
 * Marks the element as a heading read with the given title.
 */
fun Modifier.headingSemantics(title: String): Modifier = semantics(mergeDescendants = true) {
    heading()
    contentDescription = title
}

/**
 * Background of a colour resource with rounded corners (radius in dp).
 */
fun Modifier.roundedBackground(colorRes: Int, cornerRadius: Int): Modifier = composed {
    background(colorResource(colorRes), RoundedCornerShape(Dimens.dp(cornerRadius)))
}

fun Modifier.cardBackground(colorRes: Int, cornerRadius: Int) = roundedBackground(colorRes, cornerRadius)

/**
 * Clickable without the ripple.
 */
fun Modifier.plainClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
