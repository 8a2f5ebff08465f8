/*
 * Holds the chosen app language for a language screen and saves it through the preferences
 * repository. The locale is published two ways: a StateFlow set by refresh and setLocale, and a
 * replaying shared flow fed by the three button flows wired in bind. Each pick saves the language
 * code before it is published.
 */
package fr.selberex.android.fragment.language

import android.os.Build
import android.os.LocaleList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class LanguageViewModel @Inject constructor(private val preferencesRepository: PreferencesRepositoryInterface) : ViewModel() {

    /**
     * With replay 1 and DROP_OLDEST, a late collector gets the latest pick and emit never
     * suspends.
     */
    private val localeEvents = MutableSharedFlow<Locale>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val sharedLocaleFlow: SharedFlow<Locale> = localeEvents.asSharedFlow()

    private var bindJob: Job? = null

    val sharedLocale get() = sharedLocaleFlow

    /**
     * API 24 and above take the first entry of the default LocaleList, and older devices use
     * Locale.getDefault().
     */
    var currentLocale: Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }

    /**
     * Captured once at construction, before refresh or bind can change currentLocale, so
     * previousRoute compares against the language shown on opening.
     */
    private val openedLanguage = currentLocale.language
    private val localeState = MutableStateFlow(currentLocale)

    fun localeFlow(): StateFlow<Locale> = localeState

    /**
     * True once another language was chosen: going back then reopens home so it shows in the new
     * language.
     */
    fun previousRoute(): Boolean = localeState.value.language != openedLanguage

    fun refresh() {
        // A stored code overrides the system locale; with none stored, the unchanged locale is
        // still republished.
        preferencesRepository.currentLanguage?.let { currentLocale = Locale(it) }
        localeState.value = currentLocale
    }

    fun setLocale(locale: Locale) {
        preferencesRepository.currentLanguage = locale.language
        currentLocale = locale
        localeState.value = locale
    }

    fun bind(onFrench: Flow<Unit>, onEnglish: Flow<Unit>, onSpanish: Flow<Unit>) {
        preferencesRepository.currentLanguage?.let { currentLocale = Locale(it) }

        // Cancelling the earlier collection stops a repeated bind from leaving two sets of button
        // flows writing preferences.
        bindJob?.cancel()
        bindJob = flowOf(
            onFrench.map { Locale.FRENCH },
            onEnglish.map { Locale.ENGLISH },
            onSpanish.map { Locale("es") },
        ).flattenMerge()
            .onEach {
                preferencesRepository.currentLanguage = it.language
                localeEvents.emit(it)
            }
            .launchIn(viewModelScope)

        // This launch is not kept in bindJob, so a later bind does not cancel it.
        flowOf(currentLocale).forwardTo(localeEvents).launchIn(viewModelScope)
    }
}
