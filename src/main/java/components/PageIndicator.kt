package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strings.AppColors

/** One dot a page, the [selected] one filled; a tap on a dot gives its page. */
@Composable
fun PageIndicator(modifier: Modifier, count: Int, selected: Int, onPageClick: (Int) -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(count) { page ->
            Box(Modifier.size(10.dp).background(if (page == selected) AppColors.primary else AppColors.grey, CircleShape).clickable { onPageClick(page) })
        }
    }
}
