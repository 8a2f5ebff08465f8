package fr.selberex.android.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import app.garnetia.BackButton
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens

/**
 * Header of a Compose screen: a back arrow, the screen title, optional trailing actions, and
 * optional content below them.
 */
@Composable
fun SelberexHeaderBar(
    modifier: Modifier = Modifier,
    title: String,
    showBackButton: Boolean = true,
    withShadow: Boolean = true,
    onBack: () -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(if (withShadow) Dimens.dp(4) else Dimens.dp(0))
            .background(AppColors.headerBackground)
            .padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(15))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.dp(15))
        ) {
            if (showBackButton) BackButton(onClick = onBack)
            Text(
                text = title,
                modifier = Modifier.weight(1f).semantics { heading() },
                color = AppColors.textColor,
                fontFamily = AppTypography.titleFont,
                fontSize = 18.sp
            )
            trailingContent()
        }
        content()
    }
}
