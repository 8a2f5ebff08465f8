package card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.profile.ProfileCardViewModel

/** A card's picture, number and validity; [interactive] cards show the warning of a card about to expire. */
@Composable
fun CardHeader(item: ProfileCardViewModel, interactive: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(item.cardBackgroundRes), contentDescription = null, modifier = Modifier.size(50.dp))
        Column(Modifier.padding(start = 15.dp)) {
            Text(item.cardNumberText, color = colorResource(item.textColor))
            Text(item.validityText, fontSize = 11.sp, color = colorResource(item.validityColor))
        }
        if (interactive && item.isExpiringSoon) {
            Image(painterResource(fr.selberex.android.R.drawable.warning_purple), contentDescription = null, modifier = Modifier.padding(start = 10.dp).size(20.dp))
        }
    }
}
