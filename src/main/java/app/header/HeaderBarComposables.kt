/*
 * Shows the performance header as a centred empty-state icon with a localized caption.
 */
package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.EmptyStateIcon
import app.strings.AppTypography
import fr.selberex.android.R

internal object HeaderBarComposables {
    val headerBarContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The caption is resolved through stringResource inside the lambda, so it follows the
            // current locale whenever the header is recomposed.
            EmptyStateIcon(
                iconRes = R.drawable.performance,
                text = stringResource(R.string.perf_header),
                iconColor = AppTypography.grey400,
            )
        }
    }
}
