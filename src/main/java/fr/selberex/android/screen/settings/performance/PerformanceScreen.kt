/*
 * Builds a settings screen with a cache block and two on/off preferences, all backed by
 * PerformanceViewModel. The screen collects three flows from the model: the cache size and two
 * booleans. User actions go back to the model: tapping the trash animation calls clearCache, and
 * flipping a switch passes the new boolean to the matching model method. PerformanceScreen keeps
 * three screen-local flags, one for the trash animation and one for each info dialog.
 * PreferenceSwitch keeps its own checked state and reports every change through its callback.
 */
package fr.selberex.android.screen.settings.performance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.selberex.android.R
import fr.selberex.android.fragment.performance.PerformanceViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar
import app.header.HeaderBarComposables
import app.strings.AppColors
import app.garnetia.textSized as text
import app.garnetia.LottieAnimation
import app.text.format.Dimens
import app.text.format.accessibilitySemantics
import app.text.format.screenPadding
import app.text.format.toggle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

/**
 * The screen is laid out top to bottom as header, cache row, divider, then the two switch rows.
 * The same onBack is passed both to the system back handler and to the header, so both ways out
 * behave the same.
 */
@Composable
fun PerformanceScreen(
        model: PerformanceViewModel = viewModel(),
        onBack: () -> Unit,
) {
        // These are MutableState holders read through .value. remember keeps them across
        // recompositions only. animationPlayed starts false, so the trash animation stays still
        // until the first tap, and no code here sets it back to false.
        var animationPlayed = remember { mutableStateOf(false) }
        // The info icon and the dialog's own buttons both call toggle on this flag. The dialog is
        // shown while the flag is true and closes once it is toggled back.
        var showInfoDialog = remember { mutableStateOf(false) }
        var showBugInfoDialog = remember { mutableStateOf(false) }
        // collectAsState subscribes to the model's flows and recomposes this screen on every
        // emission. cacheSize is handled as nullable, as the ?.let further down shows.
        val cacheSize by model.cacheSize.collectAsState()
        val fbConsent by model.fbConsent.collectAsState()
        val crashlytics by model.crashlytics.collectAsState()

        // Dialog
        if (showInfoDialog.value) {
                // The confirm button and an outside dismissal both toggle the flag back to false.
                // Either one removes this dialog on the next composition.
                AlertDialog(
                        icon = { Image(painterResource(R.drawable.info_popup), null, Modifier.size(Dimens.dp(22))) },
                        title = { Text(stringResource(R.string.perf_label)) },
                        text = { Text(stringResource(R.string.perf_popup_label)) },
                        confirmButton = { TextButton(onClick = { showInfoDialog.toggle() }) { Text(stringResource(R.string.perf_popup_label2)) } },
                        onDismissRequest = { showInfoDialog.toggle() },
                )
        }
        // This mirrors the dialog above, but it is driven by the second switch's info icon and
        // uses the bug-report strings.
        if (showBugInfoDialog.value) {
                AlertDialog(
                        icon = { Image(painterResource(R.drawable.info_popup), null, Modifier.size(Dimens.dp(22))) },
                        title = { Text(stringResource(R.string.perf_bug_label)) },
                        text = { Text(stringResource(R.string.perf_bug_popup_label)) },
                        confirmButton = { TextButton(onClick = { showBugInfoDialog.toggle() }) { Text(stringResource(R.string.perf_bug_popup_label2)) } },
                        onDismissRequest = { showBugInfoDialog.toggle() },
                )
        }

        // While this screen is composed, BackHandler intercepts the system back action and sends
        // it to the caller instead of the default back behaviour.
        BackHandler { onBack() }
        Column(
                modifier = Modifier.fillMaxSize().screenPadding().background(color = AppColors.background),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                SelberexHeaderBar(
                        title = stringResource(R.string.settings_perfs),
                        onBack = onBack,
                        content = HeaderBarComposables.headerBarContent,
                )

                // Single accessibility description for the cache block: title and used space
                val a11yTitle = stringResource(R.string.perf_cache_clear)
                // This is computed from cacheSize whether or not it is null. The visible size line
                // further down only appears once a size is known.
                val a11yDescription =
                        String.format(
                                stringResource(R.string.cache_parameters_space_use),
                                cacheSize,
                        )
                // Title and size are joined into one phrase, such as "<title>. <size text>", so a
                // screen reader announces the whole block as a single element.
                val a11yText = "$a11yTitle. $a11yDescription"
                Column(
                        modifier = Modifier.background(AppColors.background).fillMaxHeight(),
                ) {
                        Row(
                                modifier = Modifier.padding(Dimens.dp(20)).fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                        ) {
                                // weight(1f) gives this text column all the width the trash icon
                                // leaves over, so the 40dp icon stays pinned at the row's end.
                                Column(
                                        modifier = Modifier.weight(1f).accessibilitySemantics(a11yText),
                                        verticalArrangement = Arrangement.spacedBy(Dimens.dp(5)),
                                ) {
                                        text(
                                                text = stringResource(id = R.string.perf_cache_clear),
                                                fontSize = 18,
                                        )
                                        // The secondary line is rendered only when cacheSize is
                                        // non-null.
                                        cacheSize?.let { size ->
                                                text(
                                                        text =
                                                                String.format(
                                                                        stringResource(
                                                                                R.string.cache_parameters_space_use,
                                                                        ),
                                                                        size,
                                                                ),
                                                        color = AppColors.secondaryText,
                                                )
                                        }
                                }

                                val a11yClearCache = stringResource(R.string.tile_cache_clear)
                                // The last positional argument is the play flag, and iterations =
                                // 1 plays the raw trash animation once each time it is triggered.
                                LottieAnimation(
                                        modifier =
                                                Modifier.size(Dimens.dp(40)).semantics {
                                                        contentDescription = a11yClearCache
                                                        role = Role.Button
                                                }.clickable {
                                                        // The flag is set before clearCache so the animation
                                                        // starts on this tap. After the first tap the flag
                                                        // stays true, so later taps still call clearCache
                                                        // without changing the flag.
                                                        animationPlayed.value = true
                                                        model.clearCache()
                                                },
                                        rawRes = R.raw.trash,
                                        iterations = 1,
                                        animationPlayed.value,
                                )
                        }
                        // A 1dp full-width divider separates the cache block from the switch rows.
                        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.dp(1)).background(AppColors.divider))
                        // The method reference receives the switch's new boolean, so the model is
                        // told the new value rather than a request to toggle.
                        PreferenceSwitch(
                                label = stringResource(R.string.perf_label),
                                checked = fbConsent,
                                onSwitchChange = model::changeFBConsentment,
                                onInfoClick = { showInfoDialog.toggle() },
                        )
                        PreferenceSwitch(
                                label = stringResource(R.string.perf_bug_label),
                                checked = crashlytics,
                                onSwitchChange = model::changeCrashlytics,
                                onInfoClick = { showBugInfoDialog.toggle() },
                        )
                }
        }
}

/**
 * One preference row: a weighted label, an info icon that opens the caller's dialog, and a Switch.
 * A divider follows the row.
 */
@Composable
fun PreferenceSwitch(
        label: String,
        checked: Boolean,
        onSwitchChange: (Boolean) -> Unit,
        onInfoClick: () -> Unit,
) {
        // Local switch state, seeded once from the initial value
        val checkedState = remember { mutableStateOf(checked) }
        Column(
                modifier =
                        Modifier.fillMaxWidth().clickable {
                                // The state is toggled before the callback is invoked, so the
                                // callback gets the new value. For example, false becomes true and
                                // then onSwitchChange(true) is called.
                                checkedState.toggle()
                                onSwitchChange(checkedState.value)
                        },
        ) {
                Row(
                        modifier = Modifier.padding(Dimens.dp(20)).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                        text(
                                modifier = Modifier.padding(end = Dimens.dp(10)).weight(1f),
                                text = label,
                                fontSize = 18,
                        )
                        // contentDescription is null here because accessibilitySemantics gives the
                        // icon its spoken label and a Button role.
                        Image(
                                painter = painterResource(R.drawable.info_popup_outline),
                                contentDescription = null,
                                modifier =
                                        Modifier.size(Dimens.dp(20))
                                                .accessibilitySemantics(
                                                        stringResource(R.string.accessibility_more_information),
                                                        role = Role.Button,
                                                ).clickable(onClick = onInfoClick),
                        )
                        // stateText names the current state for the announcement "label: state".
                        val stateText =
                                if (checkedState.value) {
                                        stringResource(R.string.accessibility_enabled)
                                } else {
                                        stringResource(R.string.accessibility_disabled)
                                }
                        // actionText is the opposite of stateText and describes what activating
                        // the switch will do. When the switch is on, state reads enabled and
                        // action reads disabled.
                        val actionText =
                                if (checkedState.value) {
                                        stringResource(R.string.accessibility_disabled)
                                } else {
                                        stringResource(R.string.accessibility_enabled)
                                }
                        // onCheckedChange flips the local state and forwards the value the Switch
                        // supplies. That value matches the toggled state for as long as the Switch
                        // is driven by checkedState.
                        Switch(
                                checked = checkedState.value,
                                onCheckedChange = { value ->
                                        checkedState.toggle()
                                        onSwitchChange(value)
                                },
                                modifier = Modifier.accessibilitySemantics("$label: $stateText", actionText),
                                colors =
                                        SwitchDefaults.colors(
                                                checkedThumbColor = colorResource(R.color.dark_pink),
                                                checkedTrackColor = colorResource(R.color.dark_pink),
                                                checkedTrackAlpha = 0.3f,
                                        ),
                        )
                }
                // Each preference row ends with its own 1dp divider, so the two stacked rows are
                // separated from each other and from whatever follows.
                Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.dp(1)).background(AppColors.divider))
        }
}
