/*
 * Shows a wallet screen where four stacked cards (RCE, HCE, onboarding tutorial and the ticket
 * currently in use) share one centred Box and are shifted, layered and faded by animated values.
 * All these values come from the view model's `displayCard` and `hasInUseTariff`. Clicks on the
 * cards go back to the view model, which picks the card in front, while navigation callbacks are
 * passed down to the child cards. A one-second coroutine loop feeds the current time to the view
 * model, and a lifecycle observer reports a screen view on each resume.
 */
package fr.selberex.android.screen.distribution

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import fr.selberex.android.R
import fr.selberex.android.screen.distribution.hce.current.CurrentHceCard
import fr.selberex.android.screen.distribution.hce.current.CurrentHceCardViewModel
import fr.selberex.android.screen.distribution.hce.wallet.HCEWalletCard
import fr.selberex.android.screen.distribution.rce.welcome.RceWelcomeCard
import fr.selberex.android.ui.header.SelberexHeaderBar
import card.ui.ClickableCard
import intents.IntentRequest
import app.garnetia.OnLifecycleEvent
import onboarding.OnboardingCard
import rce.RceCard
import app.strings.AppColors
import java.util.Date
import kotlinx.coroutines.delay

@Composable
internal fun WalletScreen(
    viewModel: WalletViewModel,
    onBack: () -> Unit,
    onRceSuccess: () -> Unit,
    onConnection: () -> Unit,
    onHistory: () -> Unit,
    onCoupon: () -> Unit,
    onRecharge: (Any?) -> Unit,
) {
    val context = LocalContext.current
    // The view model's `state` is the initial value, so the first frame has data before the flow
    // emits.
    val state by viewModel.stateFlow.collectAsState(viewModel.state)
    // These flags latch: once a full card has been composed, its `else` branch keeps it composed
    // even after `displayCard` moves to another card.
    var rceWelcomeShown by remember { mutableStateOf(false) }
    var hceWalletShown by remember { mutableStateOf(false) }

    // System back runs the same `onBack` callback as the header's back arrow.
    BackHandler(onBack = onBack)
    // The `Unit` key starts this loop once when the screen enters composition, and it is cancelled
    // when the screen leaves. The first tick comes after one second, then one tick follows each
    // second.
    LaunchedEffect(key1 = Unit) {
        delay(1000)
        while (true) {
            viewModel.onTimer(Date())
            delay(1000)
        }
    }
    // Fires on every ON_RESUME, so returning from the background or from another screen reports
    // the view again.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.trackScreenView()
            else -> {}
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The help action opens a FAQ page only when some activity can resolve the intent.
        // Otherwise the click does nothing, which avoids starting an activity that cannot be
        // found.
        SelberexHeaderBar(
            title = stringResource(R.string.rce_header_my_tickets),
            showLogo = false,
            showBack = true,
            onBack = onBack,
            endActions = {
                IconButton(
                    onClick = {
                        val intent = IntentRequest(
                            Intent.ACTION_VIEW,
                            "https://www.transit.example/FAQ?thematic=fonctionnalite-mes-titres-dans-l-appli",
                        ).toIntent()
                        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(
                            intent,
                        )
                    },
                ) {
                    HelpIcon()
                }
            },
        )

        // Each animated value below is a target picked from `displayCard` and `hasInUseTariff`,
        // eased over 500 ms. Top padding moves a card down inside the Box, and a larger zIndex
        // draws it above the others.
        val paddingHce by animateDpAsState(
            targetValue =
                when {
                    // When a ticket is in use, the front card drops a further 60 dp so the in-use
                    // card can show above it. For example, with HCE in front: HCE goes to 120 dp,
                    // RCE to 0 dp and the in-use card to 60 dp.
                    state.displayCard == WalletViewModel.DisplayedCard.HCE && state.hasInUseTariff -> 120.dp
                    state.displayCard == WalletViewModel.DisplayedCard.HCE -> 60.dp
                    state.displayCard == WalletViewModel.DisplayedCard.RCE -> 0.dp
                    else -> 60.dp
                },
            animationSpec = tween(500),
            label = "paddingHce",
        )
        val paddingRce by animateDpAsState(
            targetValue =
                when {
                    state.displayCard == WalletViewModel.DisplayedCard.RCE && state.hasInUseTariff -> 120.dp
                    state.displayCard == WalletViewModel.DisplayedCard.RCE -> 60.dp
                    else -> 0.dp
                },
            animationSpec = tween(500),
            label = "paddingRce",
        )
        // The tutorial sits 60 dp lower than the other front cards in both cases, 120 or 180 dp.
        val paddingTutorial by animateDpAsState(
            targetValue =
                when {
                    state.displayCard == WalletViewModel.DisplayedCard.Tutorial && state.hasInUseTariff -> 180.dp
                    state.displayCard == WalletViewModel.DisplayedCard.Tutorial -> 120.dp
                    else -> 0.dp
                },
            animationSpec = tween(500),
            label = "paddingTutorial",
        )
        // Only the Current and Tutorial cases push the in-use card down to 120 dp; every other
        // case keeps it at 60 dp.
        val paddingCurrentTitle by animateDpAsState(
            targetValue =
                when (state.displayCard) {
                    WalletViewModel.DisplayedCard.Current -> 120.dp
                    WalletViewModel.DisplayedCard.Tutorial -> 120.dp
                    else -> 60.dp
                },
            animationSpec = tween(500),
            label = "paddingCurrentTitle",
        )
        // With RCE in front and a ticket in use, RCE gets 3, HCE gets 1 and the in-use card gets
        // 2, so the in-use card is drawn between them.
        val elevationRce by animateFloatAsState(
            targetValue =
                when {
                    state.displayCard == WalletViewModel.DisplayedCard.RCE && state.hasInUseTariff -> 3f
                    state.displayCard == WalletViewModel.DisplayedCard.RCE -> 2f
                    else -> 1f
                },
            animationSpec = tween(500),
            label = "elevationRce",
        )
        val elevationHce by animateFloatAsState(
            targetValue =
                when {
                    state.displayCard == WalletViewModel.DisplayedCard.HCE && state.hasInUseTariff -> 3f
                    state.displayCard == WalletViewModel.DisplayedCard.HCE -> 2f
                    else -> 1f
                },
            animationSpec = tween(500),
            label = "elevationHce",
        )
        // A value of -1 puts the hidden tutorial below every other card, so even while fading it
        // never covers them.
        val elevationTutorial by animateFloatAsState(
            targetValue =
                when {
                    state.displayCard == WalletViewModel.DisplayedCard.Tutorial && state.hasInUseTariff -> 4f
                    state.displayCard == WalletViewModel.DisplayedCard.Tutorial -> 3f
                    else -> -1f
                },
            animationSpec = tween(500),
            label = "elevationTutorial",
        )
        // When some other card is in front, the in-use card is drawn above the resting cards (2)
        // only if a ticket is in use. Otherwise it is hidden at -1 with alpha 0.
        val elevationCurrentTitle by animateFloatAsState(
            targetValue =
                when (state.displayCard) {
                    WalletViewModel.DisplayedCard.Current -> 3f
                    else -> {
                        if (state.hasInUseTariff) 2f else -1f
                    }
                },
            animationSpec = tween(500),
            label = "elevationCurrentTitle",
        )
        // Alpha fades the tutorial; the tutorial is always composed.
        val alphaTutorial by animateFloatAsState(
            targetValue =
                when (state.displayCard) {
                    WalletViewModel.DisplayedCard.Tutorial -> 1f
                    else -> 0f
                },
            animationSpec = tween(500),
            label = "alphaTutorial",
        )
        // The in-use card is only composed when `inUseTariff` is non-null, so this value fades it
        // in from 0 when a ticket is first in use.
        val alphaCurrentTitle by animateFloatAsState(
            targetValue =
                when {
                    state.hasInUseTariff -> 1f
                    else -> 0f
                },
            animationSpec = tween(500),
            label = "alphaCurrentTitle",
        )
        // A front card may grow to 1000 dp, while a card behind is clipped to at most 200 dp, so
        // only its top edge peeks out.
        val maxRceHeight by animateDpAsState(
            targetValue =
                when (state.displayCard) {
                    WalletViewModel.DisplayedCard.RCE -> 1000.dp
                    else -> 200.dp
                },
            animationSpec = tween(500),
            label = "maxRceHeight",
        )
        val maxHceHeight by animateDpAsState(
            targetValue =
                when (state.displayCard) {
                    WalletViewModel.DisplayedCard.HCE -> 1000.dp
                    else -> 200.dp
                },
            animationSpec = tween(500),
            label = "maxHceHeight",
        )

        // Children are stacked in composition order, but zIndex overrides that order for drawing.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The compact RCE card is shown until RCE is first brought to the front. From then on,
            // the welcome card stays in place.
            if (!rceWelcomeShown && state.displayCard != WalletViewModel.DisplayedCard.RCE) {
                RceCard(
                    modifier =
                        Modifier
                            .heightIn(max = maxRceHeight)
                            .padding(top = paddingRce)
                            .zIndex(elevationRce),
                    onClick = { viewModel.onClickRceCard() },
                )
            } else {
                // The welcome card gets its own Hilt view model, which is scoped the same way as
                // this screen's.
                RceWelcomeCard(
                    modifier =
                        Modifier
                            .heightIn(max = maxRceHeight)
                            .padding(top = paddingRce)
                            .zIndex(elevationRce),
                    viewModel = hiltViewModel(),
                    onClick = { viewModel.onClickRceCard() },
                    onRceSuccess = onRceSuccess,
                    onBack = onBack,
                )
                // This write happens during composition. It makes the next recomposition keep this
                // branch whatever `displayCard` becomes.
                rceWelcomeShown = true
            }
            // The same latch as for RCE, applied to the HCE card through `hceWalletShown`.
            if (!hceWalletShown && state.displayCard != WalletViewModel.DisplayedCard.HCE) {
                ClickableCard(
                    modifier =
                        Modifier
                            .heightIn(max = maxHceHeight)
                            .padding(top = paddingHce)
                            .zIndex(elevationHce),
                    onClick = { viewModel.onClickHceCard() },
                )
            } else {
                // Hiding the tutorial from inside this card goes through `onClickTutoCard`, so the
                // view model decides which card comes to the front next.
                HCEWalletCard(
                    viewModel = hiltViewModel(),
                    modifier =
                        Modifier
                            .heightIn(max = maxHceHeight)
                            .padding(top = paddingHce)
                            .zIndex(elevationHce),
                    onClick = { viewModel.onClickHceCard() },
                    onConnection = onConnection,
                    onTutorialHide = { viewModel.onClickTutoCard() },
                    onHistory = onHistory,
                    onCoupon = onCoupon,
                    onBack = onBack,
                    onRecharge = onRecharge,
                )
                hceWalletShown = true
            }
            // The onboarding card always stays in the tree. Its visibility depends only on
            // `alphaTutorial` and `elevationTutorial`.
            OnboardingCard(
                modifier =
                    Modifier
                        .padding(top = paddingTutorial)
                        .alpha(alphaTutorial)
                        .zIndex(elevationTutorial),
            )
            // The view model and card for the in-use ticket exist only while `inUseTariff` is
            // non-null. When it becomes null, the block leaves composition at once and the alpha
            // animation does not play out.
            state.inUseTariff?.let { inUseTariff ->
                // Assisted injection: the factory receives the tariff in use
                val currentCardViewModel = hiltViewModel<CurrentHceCardViewModel, CurrentHceCardViewModel.CurrentHceCardViewModelFactory> { factory ->
                    factory.create(inUseTariff)
                }
                // Clicking this card asks the view model to bring the Current card to the front.
                // That raises its padding to 120 dp and its elevation to 3.
                CurrentHceCard(
                    modifier =
                        Modifier
                            .padding(top = paddingCurrentTitle)
                            .alpha(alphaCurrentTitle)
                            .zIndex(elevationCurrentTitle),
                    viewModel = currentCardViewModel,
                    onClick = { viewModel.onClickCurrent() },
                )
            }
        }
    }
}
