/*
 * Renders a language settings screen that lists French, English and Spanish as radio rows and
 * forwards the chosen locale to LanguageViewModel. The view model's locale flow is read twice:
 * once as state to mark the selected row, and once in a launched effect that applies each emitted
 * locale to the context. Both the system back gesture and the header back arrow call onBack with
 * the view model's previousRoute result. Every resume asks the view model to refresh.
 * LanguageOption draws one clickable row with a label, a radio button and a divider.
 */
package fr.selberex.android.screen.settings.language

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.garnetia.OnLifecycleEvent as LifecycleEffect
import fr.selberex.android.R
import fr.selberex.android.ui.header.SelberexHeaderBar
import java.util.Locale
import app.garnetia.renderText as AppText
import app.strings.AppColors
import fr.selberex.android.extension.update
import app.text.format.screenPadding
import app.text.format.toDp
import fr.selberex.android.fragment.language.LanguageViewModel

@Composable
fun LanguageScreen(
    viewModel: LanguageViewModel = hiltViewModel(),
    onBack: (Boolean) -> Unit
) {
    // The row marking compares only the language code, so a locale such as fr_CA still selects the
    // French row.
    val currentLocale by viewModel.localeFlow().collectAsState()
    val context = LocalContext.current

    // System back uses the same path as the header arrow, so both report previousRoute the same
    // way.
    BackHandler { onBack(viewModel.previousRoute()) }

    // Applies every emitted locale to the current context
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts once when the screen enters composition and is
        // cancelled when it leaves. Later locale changes are handled inside it rather than
        // restarting it.
        viewModel.localeFlow().collect { locale ->
            locale.update(context)
        }
    }

    LifecycleEffect { _, event ->
        when (event) {
            // Only ON_RESUME does anything; every other lifecycle event is ignored.
            Lifecycle.Event.ON_RESUME -> viewModel.refresh()
            else -> Unit
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding()
            .background(color = AppColors.backGround),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelberexHeaderBar(
            onBack = { onBack(viewModel.previousRoute()) },
            title = stringResource(R.string.settings_language)
        )
        // The negative y offset moves the options up toward the header without changing how much
        // layout space they take.
        Column(
            modifier = Modifier
                .background(color = AppColors.backGround)
                .offset(y = (-10).toDp())
                .fillMaxHeight()
        ) {
            // For example, a current locale of fr_FR has language "fr", so this row is selected
            // and the other two are not.
            LanguageOption(
                label = stringResource(R.string.language_french),
                selected = currentLocale.language == "fr",
                onLanguageSelected = { viewModel.setLocale(Locale.FRENCH) }
            )
            LanguageOption(
                label = stringResource(R.string.language_english),
                selected = currentLocale.language == "en",
                onLanguageSelected = { viewModel.setLocale(Locale.ENGLISH) }
            )
            // Spanish is built with an explicit ES region, while French and English use the
            // language-only constants.
            LanguageOption(
                label = stringResource(R.string.language_spanish),
                selected = currentLocale.language == "es",
                onLanguageSelected = { viewModel.setLocale(Locale("es", "ES")) }
            )
        }
    }
}

/**
 * Tapping anywhere on the row or on the radio button calls onLanguageSelected with the label. The
 * callers in LanguageScreen ignore that argument.
 */
@Composable
fun LanguageOption(
    label: String,
    selected: Boolean,
    onLanguageSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onLanguageSelected(label) }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .padding(10.toDp())
                .fillMaxWidth()
        ) {
            AppText(
                Modifier.padding(end = 10.toDp()),
                label,
                fontSize = 18.sp,
            )
            RadioButton(
                selected = selected,
                onClick = { onLanguageSelected(label) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppColors.accent,
                ),
            )
        }
        // A one-unit line in the primary color separates each option from the next.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.toDp())
                .background(color = AppColors.primary)
        )
    }
}
