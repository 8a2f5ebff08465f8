/*
 * Supplies a header slot: a row with 20dp vertical padding holding an EmptyStateIcon for the
 * notifications_empty drawable and the alert-settings description.
 */
package header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.components.EmptyStateIcon
import fr.selberex.android.R
import app.strings.AppTypography
import androidx.compose.ui.unit.dp

object HeaderHolder {

    /**
     * It is declared as a ColumnScope extension so it fits slots that take column content, though
     * the body uses no ColumnScope members.
     */
    val headerContent: @Composable (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier
                .padding(vertical = 20.dp)
        ) {
            EmptyStateIcon(
                R.drawable.notifications_empty,
                stringResource(R.string.settings_alert_description),
                AppTypography.ICON_HEADER_SIZE,
                12.sp
            )
        }
    }
}
