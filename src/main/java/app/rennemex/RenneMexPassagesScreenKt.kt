/*
 * Draws the next-departures screen: a header bar with a back action, a search field that calls
 * onSearch when tapped, and an empty-state label for nearby stops. System back presses and the
 * header's back button both go to onClose. Each lifecycle resume asks the view model to log a
 * screen view.
 */
package app.rennemex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.components.EmptyStateIcon
import app.garnetia.ObserveLifecycle
import app.garnetia.SearchField
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.screenPadding
import fr.selberex.android.R
import fr.selberex.android.ui.header.SelberexHeaderBar

@Composable
fun RenneMexPassagesScreen(
    viewModel: RenneMexPassagesViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onSearch: () -> Unit,
    onScheduleClick: (line: Any, stopPointId: Any) -> Unit
) {
    BackHandler(onBack = onClose)
    // Tracking on resume rather than on first composition logs a view each time the user comes
    // back to this screen.
    ObserveLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.trackResume()
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .screenPadding()
            .background(AppColors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The search field and the empty-state label are passed as the header bar's trailing
        // content.
        SelberexHeaderBar(
            title = stringResource(R.string.next_departures),
            onBack = onClose
        ) {
            SearchField(
                placeholder = stringResource(R.string.near_stop_hint),
                onClick = onSearch
            )
            EmptyStateIcon(
                text = stringResource(R.string.near_stops),
                textLayoutStyle = AppTypography.headline,
                fontSize = 18.sp,
            )
        }
    }
}
