package titles

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.strings.AppColors
import app.text.format.parse
import fr.selberex.android.R
import fr.selberex.android.extension.formatDate
import fr.selberex.android.model.federation.TicketingContract

/** A title (contract) on the card and its end of validity. */
@Composable
fun TitleItem(title: TicketingContract) {
    Column(Modifier.fillMaxWidth()) {
        Text(title.titleProductFr.orEmpty(), fontSize = 14.sp)
        title.validityEndDate?.parse("yyyy-MM-dd")?.let {
            Text(stringResource(R.string.profile_card_validity, it.formatDate("dd/MM/yyyy")), fontSize = 12.sp, color = AppColors.secondary)
        }
    }
}
