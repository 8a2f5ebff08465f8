/*
 * Relays UI event flows into view-model flows: back and system clicks become close and open-system
 * events, and each refresh re-initialises the database through the system repository, then
 * publishes its state and version. App and database versions are also read once at bind time. All
 * collection runs in viewModelScope and stops when the view model is cleared.
 */
package fr.selberex.android.fragment.legalNotice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.database.DBState
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.repository.database.DatabaseResponse
import fr.selberex.android.repository.system.SystemRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class LegalNoticeViewModel @Inject constructor(
    private val systemRepository: SystemRepositoryInterface
) : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay or buffer, so an event emitted while nothing
     * collects is dropped.
     */
    private val closeEvents = MutableSharedFlow<Unit>()
    val sharedClose = closeEvents.asSharedFlow()

    private val dbStateEvents = MutableSharedFlow<DBState>()
    val sharedDbState = dbStateEvents.asSharedFlow()

    private val databaseVersionFlow = MutableStateFlow<String?>(null)
    val sharedDbVersion = databaseVersionFlow.asStateFlow()

    private val appVersionFlow = MutableStateFlow<String?>(null)
    val sharedAppVersion = appVersionFlow.asStateFlow()

    private val openSystemEvents = MutableSharedFlow<Unit>()
    val sharedOpenSystem = openSystemEvents.asSharedFlow()

    /**
     * Each call starts five new collectors, so a second call doubles every event; a newer refresh
     * cancels the repository flow of an older one.
     */
    fun bind(
        onBack: Flow<Unit>,
        onRefreshDb: Flow<Unit>,
        onSystemClick: Flow<Unit>
    ) {
        onSystemClick
            .forwardTo(openSystemEvents)
            .launchIn(viewModelScope)

        onBack
            .forwardTo(closeEvents)
            .launchIn(viewModelScope)

        // Each refresh reports the database state, then publishes the resulting version
        onRefreshDb
            .flatMapLatest { systemRepository.initDatabase(true) }
            .onEach { response ->
                when (response) {
                    is DatabaseResponse.Success -> {
                        // A success with a null array emits neither a state nor a version.
                        response.array?.let {
                            systemRepository.checkDatabaseState(it).collect { state ->
                                dbStateEvents.emit(state)
                                // The version is read again after each state, so it follows the
                                // latest check.
                                databaseVersionFlow.emit(systemRepository.databaseVersion)
                            }
                        }
                    }
                    is DatabaseResponse.Error -> dbStateEvents.emit(DBState.ERROR)
                    is DatabaseResponse.Loading -> dbStateEvents.emit(DBState.REQUESTING)
                }
            }.launchIn(viewModelScope)

        // Reads the property once when bind runs; a null is dropped, leaving the version null
        // until a refresh sets it.
        flowOf(systemRepository.databaseVersion)
            .filterNotNull()
            .onEach { databaseVersionFlow.emit(it) }
            .launchIn(viewModelScope)

        // Same one-time read; nothing else here updates the app version.
        flowOf(systemRepository.appVersion)
            .filterNotNull()
            .onEach { appVersionFlow.emit(it) }
            .launchIn(viewModelScope)
    }
}
