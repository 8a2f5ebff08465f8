/*
 * Renders styled text. textSized takes a plain integer font size and hands everything to
 * renderText, which does the work. renderText takes the explicit text if present and otherwise the
 * string resource. It turns a Color or a color resource id into a color, falling back to
 * AppColors.defaultText for any other type. It gives the text an accessibility description and
 * ellipsizes only when a line limit is set.
 */
package app.garnetia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.strings.AppColors
import app.strings.AppTypography
import fr.selberex.android.R

/**
 * Differs from renderText only in taking fontSize as an Int converted with .sp, so 16 becomes
 * 16.sp. letterSpacing is not exposed here, so it stays Unspecified.
 */
@Composable
fun textSized(
    modifier: Modifier = Modifier,
    text: String? = null,
    textRes: Int = R.string.empty,
    fontSize: Int = 14,
    fontFamily: FontFamily = AppTypography.defaultFont,
    color: Any = R.color.light_black,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration = TextDecoration.None,
    contentDescription: String? = null,
    maxLines: Int = Int.MAX_VALUE
) = renderText(
    modifier,
    text,
    textRes,
    fontSize.sp,
    fontFamily,
    color,
    fontWeight,
    fontStyle,
    textAlign,
    textDecoration,
    contentDescription,
    maxLines
)

/**
 * A null contentDescription falls back to the displayed string, so the node gets a description
 * even when the caller passes none.
 */
private fun setSemanticsText(contentDescription: String?, textToDisplay: String, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = contentDescription ?: textToDisplay
}

@Composable
fun renderText(
    modifier: Modifier = Modifier,
    text: String? = null,
    textRes: Int = R.string.empty,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily = AppTypography.defaultFont,
    color: Any = R.color.light_black,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration = TextDecoration.None,
    contentDescription: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = TextUnit.Unspecified
) {
    // An explicit text wins over the string resource
    val displayed = text ?: stringResource(textRes)
    // mergeDescendants = true merges this text and its children into one accessibility node; the
    // block itself sets nothing.
    val semanticsModifier = modifier.semantics(mergeDescendants = true) { }
    // A second semantics modifier, applied after the merging one, adds the description to that
    // node.
    val semanticsDescription = semanticsModifier.semantics { val receiver = this
        setSemanticsText(contentDescription, displayed, receiver)
    }
    // The color may be given as a color value or as a color resource id
    val textColor = when (color) {
        is Color -> color
        is Int -> colorResource(color)
        else -> AppColors.defaultText
    }
    // maxLines left at its Int.MAX_VALUE default means no limit, so the text is clipped. Any
    // explicit limit, for example maxLines = 2, cuts the text off with an ellipsis instead.
    val ellipsis = if (maxLines == Int.MAX_VALUE) {
        TextOverflow.Clip
    } else {
        TextOverflow.Ellipsis
    }
    // The arguments are positional, so the second fontSize fills the lineHeight slot and line
    // height equals font size.
    Text(
        displayed,
        semanticsDescription,
        textColor,
        fontSize,
        fontStyle,
        fontWeight,
        fontFamily,
        letterSpacing,
        textDecoration,
        textAlign,
        fontSize,
        ellipsis,
        maxLines = maxLines
    )
}
