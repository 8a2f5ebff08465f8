package fr.selberex.android.activity.splashscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.alert.AlertRepository
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.poi.POITypeRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.splashscreen.SplashRepository
import fr.selberex.android.repository.splashscreen.SplashRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Runs the splash start chain of [SplashRepositoryInterface] and tells the activity when it is
 * done and whether the installed version is too old.
 */
@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val splashRepository: SplashRepositoryInterface,
    private val poiTypeRepository: POITypeRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val alertRepository: AlertRepositoryInterface,
    private val systemRepository: SystemRepositoryInterface
) : ViewModel() {

    private val splashLoaded = MutableSharedFlow<SplashState>(replay = 1)

    /** Emits once, when the start chain has run through (ERROR if it failed). */
    val onSplashLoaded: Flow<SplashState> = splashLoaded.asSharedFlow()

    /** True while the stored minimum version is above the installed one. */
    val onUpdateApplicationNeeded: Flow<Boolean> = splashRepository.shouldUpdateApp

    /**
     * Moves the old favourites, subscribes the default alerts, then starts the repository chain.
     * A launch whose data mentions "login" ends in LOGIN.
     */
    fun loadData(dataString: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            splashRepository.reset()
            subscribeDefaultAlerts()
            splashRepository.start
                .take(1)
                .map { if (dataString?.contains("login") == true) SplashState.LOGIN else SplashState.OK }
                .catch {
                    it.printStackTrace()
                    emit(SplashState.ERROR)
                }
                .collect { splashLoaded.emit(it) }
        }
    }

    /**
     * Until the tutorial is done the default line topics are subscribed; a network subscription
     * of the older app becomes the network alert once.
     */
    private suspend fun subscribeDefaultAlerts() {
        if (preferencesRepository.firstLaunch) {
            SplashRepository.DEFAULT_TOPICS
                .filterNot { favoriteRepository.hasAlert(it).first() }
                .forEach { alertRepository.addAlert(it).collect() }
        }
        if (preferencesRepository.wasGlobalSubscribed && !preferencesRepository.networkAlertSubscribed) {
            alertRepository.addAlert(AlertRepository.NETWORK_ALERT_ID).collect()
            preferencesRepository.networkAlertSubscribed = true
        }
    }
}
