/*
 * Draws a full-width card with rounded corners that calls onClickCard when tapped. Its body is
 * always the shared title row held in ComposableSingletons.
 */
package card.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.text.format.Dimens
import fr.selberex.android.R

@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClickCard: () -> Unit,
) {
    // The caller's modifier comes first, and fillMaxWidth and clickable are chained after it. The
    // disabled colours repeat the enabled ones, so the card looks the same in both states.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClickCard),
        shape = RoundedCornerShape(Dimens.dp(20)),
        colors = CardColors(
            containerColor = colorResource(R.color.lighter_gray),
            contentColor = colorResource(R.color.white),
            disabledContainerColor = colorResource(R.color.lighter_gray),
            disabledContentColor = colorResource(R.color.white)
        ),
        content = ComposableSingletons.cardContent,
    )
}
