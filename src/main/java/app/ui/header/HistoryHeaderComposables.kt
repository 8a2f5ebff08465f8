package app.ui.header

import a0.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.text.format.toDimension
import app.textfield.AppText
import fr.selberex.android.R

/**
 * Header content shown above the history parameters, indented from the start edge.
 */
object HistoryHeaderComposables {
    /**
     * Receiver-scoped lambda, so callers invoke it inside a d_2 scope.
     */
    val headerContent: @Composable d_2.() -> Unit = {
        AppText(
            modifier = Modifier.padding(start = 46.toDimension()),
            text = stringResource(R.string.history_parameters_header_text),
            fontSize = 12.sp,
        )
    }
}
