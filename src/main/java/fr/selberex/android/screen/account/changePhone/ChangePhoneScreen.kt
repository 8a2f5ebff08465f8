/*
 * Shows a Compose screen for changing the user's phone number. It reads a country-code list from
 * an app asset, draws everything from ChangePhoneViewModel's uiState, and sends text edits,
 * country picks and the validate click back to that model. Alerts the model emits are passed on to
 * the host activity's HomeViewModel, and a Success alert also closes the screen through onBack.
 * The model is told to refresh on each resume, and the screen must be hosted inside HomeActivity.
 */
package fr.selberex.android.screen.account.changePhone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.garnetia.renderText as AppText
import components.PhoneNumberField
import app.garnetia.OnLifecycleEvent
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.extension.findActivity
import fr.selberex.android.model.CountryCode
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.ActionButton as SelberexButton
import fr.selberex.android.ui.alert.AlertEvent
import fr.selberex.android.ui.header.SelberexHeaderBar
import app.strings.AppColors
import app.text.format.accessibilityLabel as accessibilityDescription
import app.text.format.dp as scaledDp

@Composable
fun ChangePhoneScreen(
    model: ChangePhoneViewModel = viewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The cast requires a HomeActivity host; any other activity makes this line throw a
    // ClassCastException.
    val activity = context.findActivity() as HomeActivity
    // Because this is lazy, the activity-scoped HomeViewModel is only looked up when the first
    // alert arrives. Scoping it to the activity means the screen posts to the same instance the
    // activity uses.
    val homeViewModel by lazy { ViewModelProvider(activity)[HomeViewModel::class.java] }
    // Reads the whole asset as text, with use closing the reader, and hands it to
    // CountryCode.fromJson to build the list behind the dropdown. If the asset is missing, open
    // throws.
    val countryCodeList = CountryCode.fromJson(
        context.assets.open("country_code.json").bufferedReader().use { it.readText() }
    )

    // collectAsState recomposes the screen whenever uiState emits, so every field below reads the
    // latest snapshot.
    val state by model.uiState.collectAsState()

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_RESUME is handled, so the model refreshes each time the screen comes back to
            // the foreground. All other events are ignored.
            Lifecycle.Event.ON_RESUME -> model.onResume()
            else -> Unit
        }
    }

    // Because the key is Unit, collection starts once when the screen enters composition and is
    // cancelled when it leaves. Alerts emitted after that are not collected here.
    LaunchedEffect(Unit) {
        model.alertEvents.collect { event ->
            homeViewModel.postAlert(event)
            // Every alert is posted first, and only a Success also navigates back. Any other alert
            // leaves the user on this screen.
            if (event is AlertEvent.Success) {
                onBack()
            }
        }
    }

    // System back calls the same onBack as the header arrow, so both exits behave the same way.
    BackHandler { onBack.invoke() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelberexHeaderBar(
            title = stringResource(id = R.string.profile_change_tel),
            onBack = onBack,
        )
        Card(
            elevation = CardDefaults.cardElevation(
                defaultElevation = scaledDp(2)
            ),
            modifier = Modifier
                .background(color = AppColors.cardBackground)
                .padding(scaledDp(10)),
            shape = RoundedCornerShape(scaledDp(5)),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardContainer)
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = scaledDp(15),
                        vertical = scaledDp(20)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each edit goes straight to onTextFieldChange. Tapping the country-code part only
                // asks the model to open the menu, and the actual choice is made in the dropdown
                // below.
                PhoneNumberField(
                    modifier = Modifier.accessibilityDescription(
                        state.phoneField.contentDescription,
                        stringResource(R.string.accessibility_detail_open)
                    ),
                    label = stringResource(R.string.profile_phone),
                    value = state.phoneField.text,
                    onValueChange = model::onTextFieldChange,
                    onCountryCodeClick = { model.setCountryMenuExpanded(true) }
                )
                // Whether the menu shows is decided only by the model's isCountryMenuExpanded
                // flag. Dismissing it reports false to the model instead of closing it locally.
                DropdownMenu(
                    modifier = Modifier
                        .fillMaxWidth(),
                    expanded = state.isCountryMenuExpanded,
                    containerColor = AppColors.cardContainer,
                    onDismissRequest = { model.setCountryMenuExpanded(false) },
                ) {
                    // Builds one item per parsed country, in list order, and an empty list gives
                    // an empty menu. Each click passes that entry to onCountrySelected.
                    for (i in countryCodeList.indices) {
                        DropdownMenuItem(
                            text = {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(scaledDp(60))
                                        .accessibilityDescription(
                                            countryCodeList[i].name,
                                            stringResource(R.string.accessibility_select)
                                        ),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // weight(1f) lets the flag and name fill the spare width,
                                    // which pushes the dial code to the right edge.
                                    Row(
                                        modifier = Modifier
                                            .weight(1f),
                                        horizontalArrangement = Arrangement.spacedBy(scaledDp(10)),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        AppText(text = countryCodeList[i].flag)
                                        AppText(text = countryCodeList[i].name)
                                    }
                                    AppText(text = countryCodeList[i].dialCode)
                                }
                            },
                            onClick = {
                                model.onCountrySelected(countryCodeList[i])
                            },
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .padding(scaledDp(10))
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Whether the button is enabled comes from isValidateEnabled. The click calls
                    // onValidate, and any alert it emits reaches the user through the collector
                    // above.
                    SelberexButton(
                        style = StyleKind.StandardStyle.INSTANCE,
                        text = stringResource(R.string.validate),
                        enabled = state.isValidateEnabled,
                        onClick = model::onValidate
                    )
                }
            }
        }
    }
}
