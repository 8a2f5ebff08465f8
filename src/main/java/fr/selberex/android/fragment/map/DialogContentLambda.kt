/*
 * Draws an alert dialog from a CarpoolErrorAction's icon, texts, tint and button actions. While
 * the dialog is shown, it opens each URL from the fragment's carpool view model through an
 * ACTION_VIEW intent.
 */
package fr.selberex.android.fragment.map

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import fr.selberex.android.ui.alert.AlertDialog

private class DialogContentLambda(
    private val action: CarpoolErrorAction,
    private val fragment: OldMapFragment
) {

    @Composable
    fun invoke() {
        renderDialog()
    }

    @Composable
    private fun renderDialog() {
        // Because the effect is keyed on Unit, collection starts once when the dialog enters
        // composition and is cancelled when it leaves, not restarted by recomposition.
        LaunchedEffect(Unit) {
            fragment.carpoolViewModel.urlToOpen().collect { url ->
                openUrl(url)
            }
        }

        AlertDialog.drawAlertDialog(
            imageVector = action.icon,
            title = action.title,
            text = action.message,
            iconTint = action.iconTint,
            confirmButton = action.firstAction,
            dismissButton = action.secondAction
        )
    }

    private suspend fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(intent)
    }
}
