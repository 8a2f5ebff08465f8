/*
 * Wraps caller content in a card-style container and lays it out in a Column, forwarding the
 * caller's vertical arrangement to it. The caller's modifier is extended with h() and a 250 dp max
 * argument to b(), then passed with a 2 dp value, the card background color and a 2 dp elevation
 * to l0.f_2.a.
 */
package app.garnetia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.strings.AppColors
import app.text.format.Dimens

@Composable
fun contentCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.b(),
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier starts the chain, so whatever the caller set comes before the h() and
    // b(max = 250 dp) steps added here.
    val sizedCardModifier = modifier.h().b(max = Dimens.dp(250))
    l0.f_2.a(
        sizedCardModifier,
        e0.g_2.c(Dimens.dp(2)),
        AppColors.cardBackground,
        elevation = Dimens.dp(2)
    ) {
        // Lays the content out in a column inside the card
        Column(verticalArrangement = verticalArrangement, horizontalAlignment = d1.c_2.g()) {
            // content runs with the Column's ColumnScope as receiver, so callers can use scope
            // modifiers such as weight inside it.
            content()
        }
    }
}
