package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.garnetia.renderText
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.toDp
import fr.selberex.android.ui.row.ModePictoViewModel

/**
 * A line picto: the number on the line's colour.
 */
@Composable
fun Picto(model: ModePictoViewModel, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(model.color?.let { Color(it) } ?: AppColors.primary, RoundedCornerShape(3.toDp()))
            .padding(horizontal = 6.toDp(), vertical = 2.toDp())
            .semantics { contentDescription = model.number }
    ) {
        renderText(text = model.number, fontFamily = AppTypography.main, color = AppColors.white)
    }
}
