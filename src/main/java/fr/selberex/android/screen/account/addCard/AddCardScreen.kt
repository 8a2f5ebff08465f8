/*
 * Renders a screen for linking a card to the account. The screen has a header with an info link,
 * an introductory text chosen by isPastelEnabled, and a card whose content follows the view
 * model's state. While that state is AddCardState.Input, the card shows a number field bound to
 * model.number, an arrow toggle that reveals HTML help in a WebView, and a validate button enabled
 * by model.isActivate that calls linkClient; any other state is handed to AssociateStatus. A
 * LaunchedEffect watches the same state flow and calls onBack DELAY_IN_MS after each Loaded
 * emission. Each resume event reaching OnLifecycleEvent calls the view model's cancelClear.
 */
package fr.selberex.android.screen.account.addCard

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.garnetia.OnLifecycleEvent
import app.garnetia.SpacerComposable
import fr.selberex.android.R
import fr.selberex.android.extension.collectIn
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.StyleKind.Variant2Style
import fr.selberex.android.ui.header.SelberexHeaderBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.profile.AssociateStatus
import app.strings.AppColors
import app.strings.AppTypography

/**
 * Screen letting the user enter a card number and link the card to their account.
 *
 * @param onBack Called when the user presses back or once the card has been successfully associated.
 */
@Composable
@Suppress("LongMethod")
fun AddCardScreen(
    model: AddCardViewModel = hiltViewModel(),
    onBack: () -> Unit,
    isPastelEnabled: Boolean
) {
    // Local UI flag shared by the arrow button, its rotation target, its accessibility label and
    // the AnimatedVisibility of the help WebView; remember keeps it across recompositions but not
    // across configuration changes, so the help section starts collapsed again after one.
    val infoVisible = remember { mutableStateOf(false) }
    // Reading state through the delegate here makes the screen recompose on every state change,
    // which is what switches the card between the input form and AssociateStatus.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    // The same address is opened by the header info icon and by the bottom action button, so
    // changing it here changes both destinations.
    val informationUrl = "https://www.transit.example/fares/where-to-buy/card"

    // Routes the system back gesture to the same onBack callback used by the header and by the
    // automatic close after Loaded.
    BackHandler(onBack = { onBack() })

    // Keyed on model, so one collector runs per view model instance and is cancelled when this
    // composable leaves composition; collectIn receives the effect's own scope. Only Loaded states
    // pass the filter, and during the delay the card keeps rendering AssociateStatus for that
    // state.
    LaunchedEffect(model) {
        model.state
            .filter { it is AddCardState.Loaded }
            .onEach {
                // Example: state becomes Loaded at t=0 and onBack runs at about t=1000 ms; if the
                // screen leaves composition before then, the coroutine is cancelled inside delay
                // and onBack is not called from here.
                delay(DELAY_IN_MS)
                onBack()
            }
            .collectIn(this)
    }

    // Only ON_RESUME is acted on; returning from the browser started by either info button
    // produces such an event when it is delivered here.
    OnLifecycleEvent { _, event ->
        when (event) {
            // Every other lifecycle event is deliberately ignored.
            Lifecycle.Event.ON_RESUME -> model.cancelClear()
            else -> Unit
        }
    }

    // The column fills the screen and scrolls vertically so the expanded WebView and the bottom
    // action stay reachable on short screens; background comes before padding, so the padded strip
    // is painted too.
    Column(
        modifier = Modifier
            .background(AppColors.backgroundColor)
            .padding(bottom = 20.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The trailing info icon builds an ACTION_VIEW intent from informationUrl and starts it
        // with the composition's context, leaving this screen for whatever app handles the link.
        SelberexHeaderBar(
            title = stringResource(R.string.profile_associate_card),
            onBack = onBack,
            trailingContent = {
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(informationUrl))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                ) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        )

        // isPastelEnabled only changes the introductory copy and styling (warning icon plus purple
        // text versus plain hint text); the card and actions below are identical in both branches.
        if (isPastelEnabled) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.warning_purple),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 5.dp),
                    text = stringResource(R.string.profile_card_compose),
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        color = AppColors.purpleCardColor,
                        fontSize = 15.sp,
                        fontFamily = FontFamily(listOf(AppTypography.regular))
                    )
                )
            }
        } else {
            Text(
                modifier = Modifier
                    .padding(horizontal = 15.dp),
                text = stringResource(R.string.profile_associate_card_text),
                textAlign = TextAlign.Justify,
                style = TextStyle(
                    color = AppColors.textHintColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(listOf(AppTypography.regular))
                )
            )
        }

        // The card's content is chosen solely by the current state: the input form for Input,
        // AssociateStatus for everything else.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            elevation = 5.dp
        ) {
            // Binding state to a local val allows the smart cast needed to pass currentState to
            // AssociateStatus, which the delegated property itself cannot get.
            when (val currentState = state) {
                is AddCardState.Input -> {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        SpacerComposable(height = 15)
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.profile_number_compose),
                            textAlign = TextAlign.Justify,
                            style = TextStyle(
                                color = AppColors.primaryHexaPurple,
                                fontSize = 15.sp,
                                fontFamily = FontFamily(listOf(AppTypography.bold))
                            )
                        )
                        SpacerComposable(height = 5)

                        // The field shows whatever model.number holds and sends every edit to
                        // setCardNumber, so any filtering or formatting done by the view model
                        // decides the displayed text; KeyboardType.Number only requests a numeric
                        // keyboard and does not restrict pasted text.
                        BasicTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 15.dp,
                                    top = 15.dp,
                                    end = 15.dp,
                                    bottom = 5.dp
                                ),
                            value = model.number.collectAsState().value,
                            onValueChange = model::setCardNumber,
                            textStyle = TextStyle(
                                color = AppColors.primaryHexaPurple,
                                fontSize = 20.sp,
                                fontFamily = FontFamily(listOf(AppTypography.regular))
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            decorationBox = @Composable { innerTextField ->
                                // shows a placeholder while no number has been typed
                                when (model.number.collectAsState().value.isEmpty()) {
                                    // While the number is empty, only the hint text is composed
                                    // and innerTextField is not; the editable text is composed
                                    // once the number has at least one character.
                                    true -> Text(
                                        text = stringResource(R.string.profile_number),
                                        style = TextStyle(
                                            color = AppColors.textHintColor,
                                            fontSize = 15.sp,
                                            fontFamily = FontFamily(listOf(AppTypography.regular))
                                        )
                                    )
                                    false -> innerTextField()
                                }
                            }
                        )

                        Divider(
                            modifier = Modifier.padding(
                                start = 15.dp,
                                end = 15.dp,
                                bottom = 15.dp),
                            color = AppColors.primaryHexaPurple,
                            thickness = 1.dp
                        )

                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 15.dp)
                        ) {
                            // Rotation in degrees for the arrow icon: 0 means collapsed and 180
                            // means expanded; remember keeps the current angle across
                            // recompositions.
                            val rotation = remember {
                                Animatable(0f)
                            }
                            val scope = rememberCoroutineScope()

                            // The flag is flipped before the animation reads it, so the target
                            // follows the new value: false→true animates 0→180 over 300 ms. A
                            // second tap mid-animation starts a new animateTo, which cancels the
                            // running one and turns back from the current angle.
                            IconButton(
                                onClick = {
                                    infoVisible.value = !infoVisible.value
                                    scope.launch {
                                        rotation.animateTo(
                                            targetValue = when (infoVisible.value) {
                                                true -> 180f
                                                false -> 0f
                                            },
                                            animationSpec = tween(durationMillis = 300)
                                        )
                                    }
                                },
                                modifier = Modifier.rotate(rotation.value),
                                content = {
                                    Image(
                                        painter = painterResource(R.drawable.arrow_down),
                                        contentDescription = when (infoVisible.value) {
                                            // The label describes the action a tap will perform:
                                            // close while the help is visible, open while it is
                                            // hidden.
                                            true -> stringResource(R.string.accessibility_detail_close)
                                            false -> stringResource(R.string.accessibility_detail_open)
                                        }
                                    )
                                }
                            )

                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                text = stringResource(R.string.profile_number_find),
                                style = TextStyle(
                                    color = AppColors.textHintColor,
                                    fontSize = 15.sp,
                                    fontFamily = FontFamily(listOf(AppTypography.regular))
                                )
                            )

                            // Collected with an initial false, so the validate button starts
                            // disabled until isActivate emits; linkClient takes no arguments and
                            // relies on the view model's own stored number.
                            val isActivate = model.isActivate.collectAsState(initial = false).value
                            Button(
                                modifier = Modifier
                                    .padding(horizontal = 15.dp),
                                onClick = model::linkClient,
                                enabled = isActivate,
                                elevation = ButtonDefaults.elevation(
                                    defaultElevation = 20.dp,
                                    disabledElevation = 10.dp,
                                    hoveredElevation = 20.dp
                                ),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = AppColors.purpleCardColor,
                                    disabledBackgroundColor = AppColors.backgroundColor
                                )
                            ) {
                                // The label colour is derived from the same isActivate flag, so it
                                // switches to the hint colour whenever the button is disabled.
                                Text(
                                    text = stringResource(R.string.validate).uppercase(),
                                    style = TextStyle(
                                        color = when (model.isActivate.collectAsState(initial = false).value) {
                                            true -> AppColors.buttonTextColor
                                            false -> AppColors.textHintColor
                                        },
                                        fontFamily = FontFamily(listOf(AppTypography.bold))
                                    )
                                )
                            }
                        }

                        // The help content is composed only while infoVisible is true; after the
                        // exit animation, AnimatedVisibility removes it, so each expansion creates
                        // a new WebView and the factory reloads the HTML.
                        AnimatedVisibility(
                            visible = infoVisible.value
                        ) {
                            // The help text is read from string resources as HTML markup and
                            // rendered by the WebView rather than as plain Compose text.
                            val infos = stringResource(R.string.profile_number_find_info)
                            AndroidView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 15.dp,
                                        vertical = 5.dp
                                    ),
                                factory = {
                                    WebView(it).apply {
                                        // Setting a WebViewClient makes link taps inside the help
                                        // content load in this WebView instead of being handed to
                                        // another app.
                                        webViewClient = WebViewClient()
                                        // With a null base URL and no history URL, the resource
                                        // string is rendered directly as UTF-8 HTML.
                                        loadDataWithBaseURL(null, infos, "text/html", "UTF-8", null)
                                    }
                                }
                            )
                        }
                    }
                }
                else -> AssociateStatus(currentState)
            }
        }

        // The "no card" action is shown only while the state is Input and is animated away for
        // every other state, including Loaded while the automatic close is pending.
        AnimatedVisibility(
            visible = when (model.state.collectAsState().value) {
                is AddCardState.Input -> true
                else -> false
            }
        ) {
            ActionButton(
                Modifier.weight(1f),
                Variant2Style.INSTANCE,
                stringResource(R.string.profile_associate_no_card)
            ) {
                // Uses the same ACTION_VIEW intent and address as the header info icon.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(informationUrl))
                context.startActivity(intent)
            }
        }
    }
}

/**
 * Milliseconds between the state reaching Loaded and onBack being called.
 */
private const val DELAY_IN_MS = 1_000L
