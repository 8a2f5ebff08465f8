/*
 * Offers debug buttons that clear locally stored data sets or import lines, and shows any alert
 * the view model emits. Each button only forwards its click to one DatabaseViewModel method, and
 * the screen keeps no state of its own. Alerts arrive as a stream and are drawn as a dialog whose
 * dismissal calls hideAlert. The dialog is shown whenever the latest alert is non-null, so it only
 * goes away once the stream yields null again.
 */
package fr.selberex.android.screen.menu.debug.database

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.strings.AppColors
import app.text.format.dp
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.alert.AlertDialog as showAlertDialog
import fr.selberex.android.ui.drawButton
import fr.selberex.android.ui.header.SelberexHeaderBar

@Composable
fun DatabaseScreen(
    model: DatabaseViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Starting at null means no dialog is drawn until the stream's first emission.
    val alert = model.alert.collectAsState(initial = null).value
    if (alert != null) {
        showAlertDialog(alert = alert, onDismiss = model::hideAlert)
    }
    // The outer column scrolls vertically, so all buttons stay reachable when the screen is
    // shorter than the list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppColors.lightBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelberexHeaderBar(
            title = "Database Management",
            onBack = onBack
        )
        // Buttons are inset by 15 and spaced 10 apart, both converted through the dp helper.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dp(15)),
            verticalArrangement = Arrangement.spacedBy(dp(10)),
            horizontalAlignment = Alignment.Start,

        ) {
            // Clicks call the model method directly, with no confirmation step on this screen.
            drawButton(text = "Clear Stop Area", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onSAClear() })
            drawButton(text = "Clear Stop Point", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onSPClear() })
            drawButton(text = "Clear Entrance", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onEntranceClear() })
            drawButton(text = "Clear POI", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onPOIClear() })
            drawButton(text = "Clear Lines", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onLineClear() })
            drawButton(text = "Clear Geometries", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onGeomClear() })
            drawButton(text = "Import lines", style = StyleKind.Variant2Style.INSTANCE, onClick = { model.onImportLines() })
        }
    }

}
