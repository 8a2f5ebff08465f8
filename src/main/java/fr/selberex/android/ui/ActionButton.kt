/*
 * Draws a styled elevated button whose colors, border and shadow depend on a StyleKind and the
 * enabled flag, with an uppercase label and an optional trailing icon. ActionButton passes every
 * argument straight to drawButton. drawButton first builds merged accessibility semantics on the
 * caller's modifier. It then picks a content color, a container color, a border color and an
 * elevation from two parallel when blocks, and passes them to ElevatedButton. The label and the
 * icon clear their own semantics, so a screen reader announces only the button's merged
 * description.
 */
package fr.selberex.android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.garnetia.SpacerWithSize
import app.garnetia.renderText
import app.strings.AppColors
import app.strings.AppTypography

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    style: StyleKind,
    text: String,
    icon: Int? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    customDescription: String? = null,
    onClick: () -> Unit,
) = drawButton(modifier, style, text, icon, enabled, contentDescription, customDescription, onClick)

@Composable
fun drawButton(
    modifier: Modifier = Modifier,
    style: StyleKind,
    text: String,
    icon: Int? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    customDescription: String? = null,
    onClick: () -> Unit,
) {
    val semanticsModifier = modifier
        .semantics(mergeDescendants = true) {
            // Falls back to the lowercased label when no contentDescription is given. For example,
            // the text "Valider" is shown as "VALIDER" but announced as "valider".
            this.contentDescription = contentDescription ?: text.lowercase()
            // When customDescription is set, it becomes the accessibility label of the click
            // action. Only the label is set here, and the click itself is still wired through
            // ElevatedButton's onClick.
            customDescription?.let { this.onClick(label = it, action = null) }
        }
    // content color, then (container color, border color)
    val colors = when {
        // Branches are tried in order, so each of the five enabled styles matches exactly one arm.
        // A disabled Variant1 or Variant2 keeps an onPrimary container with a secondary border.
        // Every other disabled case, and any other StyleKind value, falls through to else.
        style == StyleKind.StandardStyle.INSTANCE && enabled -> Pair(
            AppColors.onPrimary(),
            Pair(
                AppColors.primary(),
                AppColors.primary()
            ))

        style == StyleKind.RceStyle.INSTANCE && enabled -> Pair(
            AppColors.onSecondary(),
            Pair(
                AppColors.secondary(),
                AppColors.secondary()
            ))

        style == StyleKind.Variant2Style.INSTANCE && enabled -> Pair(
            AppColors.secondary(),
            Pair(
                AppColors.onPrimary(),
                AppColors.secondary()
            ))

        style == StyleKind.Variant1Style.INSTANCE && enabled -> Pair(
            AppColors.onSecondary(),
            Pair(
                AppColors.secondary(),
                AppColors.onSecondary()
            ))

        style == StyleKind.MinorStyle.INSTANCE && enabled -> Pair(
            AppColors.primary(),
            Pair(
                AppColors.surface(),
                AppColors.primary()
            ))

        (style == StyleKind.Variant2Style.INSTANCE || style == StyleKind.Variant1Style.INSTANCE) && !enabled -> Pair(
            AppColors.disabledContent(),
            Pair(
                AppColors.onPrimary(),
                AppColors.secondary()
            ))

        else -> Pair(
            AppColors.disabledContent(),
            Pair(
                AppColors.disabledContainer(),
                AppColors.secondary()
            ))
    }
    // Unpacks the nested pair in the order the comment above describes: first the content color,
    // then the container color, then the border color.
    val colorContent: Color = colors.first
    val colorContainer: Color = colors.second.first
    val colorBorder: Color = colors.second.second

    // Mirrors the color selection. Enabled Standard and Variant2 get 5.dp, enabled Rce, Variant1
    // and Minor get 0.dp, and every disabled case gets 5.dp.
    val elevation: Dp = when {
        style == StyleKind.StandardStyle.INSTANCE && enabled -> 5.dp
        style == StyleKind.RceStyle.INSTANCE && enabled -> 0.dp
        style == StyleKind.Variant2Style.INSTANCE && enabled -> 5.dp
        style == StyleKind.Variant1Style.INSTANCE && enabled -> 0.dp
        style == StyleKind.MinorStyle.INSTANCE && enabled -> 0.dp
        (style == StyleKind.Variant2Style.INSTANCE || style == StyleKind.Variant1Style.INSTANCE) && !enabled -> 5.dp
        else -> 5.dp
    }

    // RoundedCornerShape(10) rounds the corners by 10 percent of the size. disabledContainerColor
    // reuses colorContainer and disabledElevation reuses elevation, so the when blocks alone
    // decide how a disabled button looks.
    ElevatedButton(
        onClick = onClick,
        modifier = semanticsModifier,
        enabled = enabled,
        shape = RoundedCornerShape(10),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorContainer,
            contentColor = colorContent,
            disabledContainerColor = colorContainer,
            disabledContentColor = colorContainer,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = elevation,
            disabledElevation = elevation,
        ),
        border = BorderStroke(1.dp, colorBorder),
    ) {
        // Text color is passed explicitly as colorContent. The label is uppercased and capped at
        // two lines.
        renderText(
            modifier = Modifier.clearAndSetSemantics { },
            color = colorContent,
            fontFamily = AppTypography.titleFont(),
            text = text.uppercase(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            letterSpacing = 0.sp,
        )
        // Icon is a drawable resource id. When it is non-null, a spacer of size 10 and a 16.dp
        // image follow the label, with the image hidden from accessibility.
        icon?.let {
            SpacerWithSize(10)
            Image(
                modifier = Modifier
                    .size(16.dp)
                    .clearAndSetSemantics { },
                painter = painterResource(it),
                contentDescription = null,
            )
        }
    }
}
