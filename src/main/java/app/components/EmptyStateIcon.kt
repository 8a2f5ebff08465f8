package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.strings.AppTypography
import app.text.format.Dimens

/**
 * Empty-state block of a screen: an optional icon above a centred message.
 */
@Composable
fun EmptyStateIcon(
    iconRes: Int? = null,
    text: String,
    iconSize: Int = AppTypography.ICON_HEADER_SIZE,
    fontSize: TextUnit = 14.sp,
    style: TextStyle = AppTypography.body(),
    iconColor: Color? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.dp(20)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.dp(10))
    ) {
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp(iconSize)),
                colorFilter = iconColor?.let { color -> ColorFilter.tint(color) }
            )
        }
        Text(text = text, style = style, fontSize = fontSize, textAlign = TextAlign.Center)
    }
}
