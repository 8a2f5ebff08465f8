package emptystate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.selberex.android.R

/**
 * Tells that a list has nothing to show.
 */
@Composable
fun EmptyStateView(text: Int = R.string.profile_no_document) {
    Text(stringResource(text))
}
