package message

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A message in a box of the [border] colour. */
@Composable
fun MessageBox(border: Color, textColor: Color, text: String) {
    Text(text, Modifier.fillMaxWidth().border(1.dp, border).padding(10.dp), color = textColor, textAlign = TextAlign.Center)
}
