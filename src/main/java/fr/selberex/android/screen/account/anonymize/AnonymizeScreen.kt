/*
 * Shows a password form for the account anonymize flow and ties it to AnonymizeViewModel and the
 * activity's shared HomeViewModel. Tapping validate passes the typed password to the model. Two
 * effects collect the model's validation events and confirm results into collectors that also get
 * the HomeViewModel. A non-null error state opens a dialog whose confirm sends that response's
 * token to confirmAnonymize.
 */
package fr.selberex.android.screen.account.anonymize

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.extension.getActivity
import fr.selberex.android.model.pieuvre.AnonymizeResponse
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.header.SelberexHeaderBar
import fr.selberex.android.ui.alert.AlertDialog
import app.textfield.PasswordTextField
import app.strings.AppColors

/**
 * Must run inside a HomeActivity, because the cast on the context's activity throws for any other
 * host.
 */
@Composable
fun AnonymizeScreen(
    model: AnonymizeViewModel = viewModel(),
    onBack: () -> Unit
) {
    (LocalContext.current.getActivity() as HomeActivity).apply {
        // Scoping the provider to the activity returns the same HomeViewModel instance that other
        // composables in this activity get.
        val homeViewModel: HomeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        BackHandler { onBack() }

        // A Unit key starts this collection once when the screen enters composition and cancels it
        // when the screen leaves, not on every recomposition.
        LaunchedEffect(Unit) {
            model.validationEventFlow.collect(AnonymizeErrorCollector(homeViewModel))
        }

        // Kept in its own effect so this collection runs alongside the validation one instead of
        // waiting for it to end.
        LaunchedEffect(Unit) {
            model.confirmResultFlow.collect(AnonymizeResultCollector(model, homeViewModel))
        }

        // A null value hides the dialog, and any non-null response shows it with its message.
        val popupState by model.errorStateFlow.collectAsState()
        popupState?.let {
            // Dismiss and cancel both clear the popup state, and only confirm goes on to send the
            // token.
            AlertDialog(
                title = R.string.profile_delete_title,
                message = it.message,
                cancelText = R.string.cancel,
                confirmText = R.string.profile_delete_confirm,
                onDismiss = { model.dismissPopup() },
                onCancel = { model.dismissPopup() },
                onConfirm = { confirmDelete(model, popupState) }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
        ) {
            SelberexHeaderBar(
                title = stringResource(id = R.string.profile_delete_title),
                onBack = onBack
            )

            // remember keeps the typed password across recompositions, and the validate button
            // reads it.
            val textFieldValue = remember {
                mutableStateOf("")
            }

            Card(
                modifier = Modifier
                    .background(AppColors.surface)
                    .padding(10.dp),
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(2.dp),
                colors = CardDefaults.cardColors(
                    containerColor = AppColors.card
                )
            ) {
                Column(
                    modifier = Modifier.padding(15.dp, 20.dp)
                ) {
                    PasswordTextField(
                        label = stringResource(id = R.string.profile_delete_password),
                        onValueChange = {
                            textFieldValue.value = it
                        }
                    )
                    Row(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The button stays disabled while the field is empty, so an empty password
                        // never reaches onPasswordValidate.
                        ActionButton(
                            style = StyleKind.StandardStyle.INSTANCE,
                            text = stringResource(id = R.string.validate),
                            enabled = textFieldValue.value.isNotEmpty(),
                            onClick = { model.onPasswordValidate(textFieldValue.value) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Gets the response shown in the dialog and passes only its token on.
 */
private fun confirmDelete(
    model: AnonymizeViewModel,
    confirmPopup: AnonymizeResponse?
) {
    // When the response or its token is null, orEmpty passes an empty string rather than null.
    model.confirmAnonymize(confirmPopup?.token.orEmpty())
}
