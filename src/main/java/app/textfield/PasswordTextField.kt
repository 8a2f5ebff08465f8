/*
 * Wraps LabeledTextField as a password input with a trailing eye icon that toggles masking. The
 * remembered passwordVisibility flag picks the visual transformation, the icon and its
 * description. Tapping the icon flips the flag, which recomposes the field with the other
 * transformation. The text toolbar is always replaced for this field, and no placeholder is
 * passed.
 */
package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import fr.selberex.android.R

@Composable
fun PasswordTextField(
    label: String,
    error: String? = null,
    onValueChange: (String) -> Unit
) {
    // true while the password is masked
    var passwordVisibility by remember { mutableStateOf(true) }

    // Masking only changes what is displayed: onValueChange still gets the plain text, so typing
    // "abc" while masked reports "abc".
    val visualTransformation = if (passwordVisibility)
        PasswordVisualTransformation()
    else
        VisualTransformation.None

    LabeledTextField(
        label = label,
        error = error,
        onValueChange = onValueChange,
        showTextToolbar = false,
        trailingIcon = {
            val icon = if (passwordVisibility) R.drawable.field_unvisible else R.drawable.field_visible
            val description = if (passwordVisibility) R.string.accessibility_eye_show else R.string.accessibility_eye_hide
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(description),
                modifier = Modifier.clickable { passwordVisibility = !passwordVisibility }
            )
        },
        visualTransformation = visualTransformation
    )
}
