/*
 * Shows the signed-in account's rights as a scrollable Compose screen backed by a view model that
 * exposes the rights as observable state. The screen asks the model to reload the rights on each
 * resume, and the list redraws whenever the model emits a new list. An empty list shows a muted
 * placeholder box instead. Back navigation goes through the caller's onBack callback, and the
 * bottom button leaves the app for an external eligibility page in whatever app handles web links.
 */
package profile.rights.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.garnetia.OnLifecycleEvent
import app.garnetia.SpacerWithSize
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.Dimens
import app.garnetia.textSized as StyledText
import app.ui.components.DashedTextBox
import fr.selberex.android.screen.account.rights.AccountRightsViewModel
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.header.SelberexHeaderBar
import rights.RightItem

/**
 * The model parameter defaults to a Hilt-provided instance. The same onBack lambda serves both the
 * system back gesture and the header's back arrow, so the caller decides what leaving this screen
 * means.
 */
@Composable
fun rightsScreen(
    model: AccountRightsViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // The no-argument collectAsState works on a StateFlow. Reading rightsState.value below
    // subscribes this composable, so each newly emitted list triggers a recomposition.
    val rightsState = model.rights.collectAsState()

    // While this screen is in the composition, the handler consumes system back presses and
    // forwards them to onBack.
    BackHandler(onBack = { onBack() })

    // Refresh the rights each time the screen is resumed
    OnLifecycleEvent(onLifecycleEvent = { _, event ->
        when (event) {
            // Every other lifecycle event is ignored, so a refresh is requested only on resume.
            Lifecycle.Event.ON_RESUME -> model.refreshRights()
            else -> Unit
        }
    })

    // Background is applied before the bottom padding, so the 20 dp strip is still painted. The
    // scroll modifier comes last, letting the whole column scroll once the rights list outgrows
    // the screen.
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .padding(bottom = Dimens.dp(20))
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelberexHeaderBar(
            title = stringResource(fr.selberex.android.R.string.profile_rights2),
            showBackButton = true,
            onBack = onBack
        )
        Column(
            modifier = Modifier.padding(horizontal = Dimens.dp(15), vertical = Dimens.dp(5)),
            verticalArrangement = Arrangement.spacedBy(Dimens.dp(10)),
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                elevation = Dimens.dp(5)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = Dimens.dp(15), vertical = Dimens.dp(20)),
                    verticalArrangement = Arrangement.spacedBy(Dimens.dp(10)),
                    horizontalAlignment = Alignment.Start
                ) {
                    StyledText(
                        modifier = Modifier.semantics { heading() },
                        text = stringResource(fr.selberex.android.R.string.profile_card_rights),
                        fontFamily = AppTypography.titleFont()
                    )

                    // For example, if the model emits an empty list, the card shows only the title
                    // and the dashed "none" box. With three rights, it shows three items spaced 10
                    // dp apart.
                    if (rightsState.value.isEmpty()) {
                        DashedTextBox(
                            color = AppColors.mutedColor(),
                            colorText = AppColors.mutedColor(),
                            text = stringResource(
                                id = fr.selberex.android.R.string.profile_none
                            )
                        )
                    } else {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.spacedBy(Dimens.dp(10)),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Items are drawn in the order the model emits them. All of them are
                            // composed at once rather than lazily, which fits inside the scrolling
                            // parent column.
                            rightsState.value.forEach {
                                RightItem(right = it)
                            }
                        }
                    }

                }
            }
            SpacerWithSize(height = 10)
            // The click only launches the external page, so the rights list changes only after the
            // screen resumes and refreshes.
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.dp(15)),
                style = StyleKind.Secondary.INSTANCE,
                text = stringResource(fr.selberex.android.R.string.profile_rights_ask),
                onClick = {
                    openEligibleRightsPage(context)
                }
            )
        }
    }
}

/**
 * Opens the external web page used to check eligibility for account rights.
 *
 * @param context The Android context needed to launch the intent
 */
private fun openEligibleRightsPage(context: android.content.Context) {
    // An ACTION_VIEW intent with an https URI lets the system choose the app that displays the
    // page. The context comes from the composition.
    val intent = android.content.Intent(
        android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("https://account.transit.example/fr/mon-espace/profil/mes-droits/eligibles")
    )
    context.startActivity(intent)
}
