/*
 * Shows the logout screen: a header bar plus an error dialog driven by the view model's error
 * state. Success events from the model are forwarded to the caller, and each resume is reported to
 * the model. The system back button and the header back icon both lead to onBack. The dialog's
 * confirm button calls the model's logout again.
 */
package fr.selberex.android.screen.account.logout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import fr.selberex.android.R
import fr.selberex.android.fragment.logout.LogoutViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar
import fr.selberex.android.ui.ShowMessageDialog
import app.garnetia.OnLifecycleEvent
import messages.ErrorMessage
import app.strings.AppColors
import app.text.format.Dimens

@Composable
fun LogoutScreen(
    model: LogoutViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogoutSuccess: () -> Unit,
) {
    // Notifies the caller each time a logout succeeds
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once on first composition, survives recompositions
        // and is cancelled when the screen leaves composition.
        model.logoutSuccess().collect {
            onLogoutSuccess.invoke()
        }
    }

    // collectAsState without an initial value requires a StateFlow; a null value means no error,
    // so no dialog is composed.
    val state by model.errorState().collectAsState()

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Lets the model react every time the screen returns to the foreground.
            model.onResume()
        }
    }

    // Intercepts the system back press so it follows the same path as the header back icon instead
    // of the default back behaviour.
    BackHandler {
        onBack.invoke()
    }

    // Padding comes before verticalScroll, so the bottom spacing stays outside the scrolling
    // content, while the background also fills it.
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .padding(0.dp, 0.dp, 0.dp, Dimens.spacing(20))
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        SelberexHeaderBar(
            title = stringResource(id = R.string.logout),
            onBackIconClick = onBack
        )

        state?.let {
            // The confirm button always calls onLogout: its label is retry for ControlledApiError
            // and validate for any other error, and cancel goes to onBack.
            ShowMessageDialog(
                false,
                dialogIcon = R.drawable.exclamation_white,
                dialogTitle = stringResource(it.titleRes()),
                dialogText = stringResource(it.messageRes()),
                onCancelAction = onBack,
                buttonText = stringResource(
                    if (it is ErrorMessage.ControlledApiError) {
                        R.string.rce_alert_button_title_retry
                    } else {
                        R.string.validate
                    }
                ),
                onDismissAction = model::onLogout,
                cancelText = stringResource(id = R.string.cancel),
            )
        }
    }
}
