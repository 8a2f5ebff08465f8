package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * An information with one action button (and an optional icon); dismissing closes it.
 */
@Composable
fun InfoDialog(
    message: String,
    buttonText: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    icon: Int? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(buttonText)) } },
    )
}
