/*
 * Draws the Material 3 decoration around the raw BasicTextField that LabeledTextField passes in
 * through its decorationBox. It adds the placeholder, the leading and trailing icons and the
 * colours. It sets no label and zero content padding.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DecoratedTextField(
    value: MutableState<TextFieldValue>,
    interactionSource: MutableInteractionSource,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    colors: TextFieldColors,
    placeholder: String,
    innerTextField: @Composable () -> Unit
) {
    // The decoration box gets the plain text from the shared state and VisualTransformation.None,
    // so masking a password never affects when the placeholder shows. The interaction source is
    // the one BasicTextField uses, so focus drives these colours. The isError flag is fixed at
    // false.
    TextFieldDefaults.DecorationBox(
        value = value.value.text,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        label = null,
        placeholder = { PlaceholderText(placeholder) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    )
}
