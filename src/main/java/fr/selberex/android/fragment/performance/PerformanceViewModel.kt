package fr.selberex.android.fragment.performance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.performance.PerformanceRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Cache size and clearing, and the analytics and crash-report consents of the performance screen.
 */
@HiltViewModel
class PerformanceViewModel @Inject constructor(
    private val performanceRepository: PerformanceRepositoryInterface
) : ViewModel() {
    private val cacheSizeState = MutableStateFlow<String?>(null)
    private val fbConsentState = MutableStateFlow(performanceRepository.consentActivated)
    private val crashlyticsState = MutableStateFlow(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled())

    val cacheSize: StateFlow<String?> = cacheSizeState.asStateFlow()
    val fbConsent: StateFlow<Boolean> = fbConsentState.asStateFlow()
    val crashlytics: StateFlow<Boolean> = crashlyticsState.asStateFlow()

    init {
        performanceRepository.cacheSize.onEach { cacheSizeState.value = it }.launchIn(viewModelScope)
    }

    fun clearCache() {
        performanceRepository.clearCache
            .flatMapConcat { performanceRepository.cacheSize }
            .onEach { cacheSizeState.value = it }
            .launchIn(viewModelScope)
    }

    fun changeFBConsentment(value: Boolean) {
        performanceRepository.consentActivated = value
        fbConsentState.value = value
    }

    fun changeCrashlytics(value: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(value)
        crashlyticsState.value = value
    }
}
