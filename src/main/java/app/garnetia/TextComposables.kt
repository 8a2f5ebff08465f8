package app.garnetia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.d_2
import app.strings.AppColors
import app.strings.AppTypography
import fr.selberex.android.R
import k1.r1_2

/**
 * Takes the font size as a plain number and converts it before delegating to renderText; every
 * other argument is passed through unchanged.
 */
@Composable
fun textSized(
    modifier: Modifier = Modifier,
    text: String? = null,
    textRes: Int = R.string.empty,
    fontSize: Int = 14,
    fontFamily: d_2 = AppTypography.defaultFont,
    color: Any = R.color.light_black,
    fontWeight: FontWeight = FontWeight.d(),
    fontStyle: FontStyle = FontStyle.b(),
    textAlign: t2.g_2 = t2.g_2.f(),
    textDecoration: t2.h_2 = t2.h_2.c(),
    contentDescription: String? = null,
    maxLines: Int = Int.MAX_VALUE
) = renderText(
    modifier,
    text,
    textRes,
    v2.v_2.a(fontSize, v2.w_2.b()),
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
 * A non-null contentDescription replaces the displayed text as the accessibility label; otherwise
 * screen readers read the displayed text itself.
 */
private fun setSemanticsText(contentDescription: String?, textToDisplay: String, receiver: g2.o_2) {
    SemanticsPropertiesKt.S(receiver, contentDescription ?: textToDisplay)
}

@Composable
fun renderText(
    modifier: Modifier = Modifier,
    text: String? = null,
    textRes: Int = R.string.empty,
    fontSize: v2.u_2 = v2.v_2.f(14),
    fontFamily: d_2 = AppTypography.defaultFont,
    color: Any = R.color.light_black,
    fontWeight: FontWeight = FontWeight.d(),
    fontStyle: FontStyle = FontStyle.b(),
    textAlign: t2.g_2 = t2.g_2.f(),
    textDecoration: t2.h_2 = t2.h_2.c(),
    contentDescription: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: v2.u_2 = v2.u_2.a()
) {
    // An explicit text wins over the string resource
    val displayed = text ?: e2.h_2.a(textRes)
    // Built before the description block so that the description is attached to this modifier,
    // which wraps the caller's modifier.
    val semanticsModifier = g2.l_2.c(modifier, true) { }
    val semanticsDescription = g2.l_2.a(semanticsModifier) { receiver: g2.o_2 ->
        setSemanticsText(contentDescription, displayed, receiver)
    }
    // The color may be given as a color value or as a color resource id
    val textColor = when (color) {
        is r1_2 -> color.u()
        is Int -> e2.b_2.a(color)
        else -> AppColors.defaultText
    }
    // With the default of no line limit, no ellipsis style is needed; any explicit maxLines
    // switches to the alternative overflow style.
    val ellipsis = if (maxLines == Int.MAX_VALUE) {
        t2.o_2.a()
    } else {
        t2.o_2.b()
    }
    // fontSize is passed twice, once as the size and once in the line-height position, so line
    // height follows the font size.
    Text(
        displayed,
        semanticsDescription,
        textColor,
        fontSize,
        fontStyle,
        fontWeight,
        n2.d_2.b(fontFamily),
        letterSpacing,
        textDecoration,
        textAlign,
        fontSize,
        ellipsis,
        maxLines = maxLines
    )
}
