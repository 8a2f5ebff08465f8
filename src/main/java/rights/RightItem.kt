package rights

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.strings.AppColors
import fr.selberex.android.R
import fr.selberex.android.extension.formatDate
import fr.selberex.android.model.federation.TicketingHolder

/** A right of the card's holder (a status giving a fare) and its end of validity. */
@Composable
fun RightItem(right: TicketingHolder) {
    Column(Modifier.fillMaxWidth()) {
        Text(right.localizedLabel("fr").orEmpty(), fontSize = 14.sp)
        right.parseExpirationDate()?.let {
            Text(stringResource(R.string.profile_card_validity, it.formatDate("dd/MM/yyyy")), fontSize = 12.sp, color = AppColors.secondary)
        }
    }
}
