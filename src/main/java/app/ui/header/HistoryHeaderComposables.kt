/*
 * Holds a shared header lambda that shows one 12sp text line from a string resource, indented from
 * the start by 46.toDimension().
 */
package app.ui.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.text.format.toDimension
import app.garnetia.renderText as AppText
import fr.selberex.android.R

object HistoryHeaderComposables {
    /**
     * Receiver-scoped lambda, so callers invoke it inside a ColumnScope.
     */
    val headerContent: @Composable ColumnScope.() -> Unit = {
        AppText(
            modifier = Modifier.padding(start = 46.toDimension()),
            text = stringResource(R.string.history_parameters_header_text),
            fontSize = 12.sp,
        )
    }
}
