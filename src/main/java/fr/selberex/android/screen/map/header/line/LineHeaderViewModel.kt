/*
 * Supplies the header state for one line on the map screen: whether its alert is on, how many
 * departures it has, and a "to <destination>" label. The init pipeline watches the line, updates
 * the cached line and the first two flows, then switches to observing the destination stop area
 * and writes a formatted label into the destination flow for the ViewModel's lifetime. Instances
 * come from an assisted factory reached through a Hilt entry point in Compose.
 */
package fr.selberex.android.screen.map.header.line

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import di.ViewModelFactoryProvider
import fr.selberex.android.R
import fr.selberex.android.extension.emitInto
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.account.dao.LineRepository2
import notification.NotificationService
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import stoparea.StopAreaRepository2

class LineHeaderViewModel @AssistedInject constructor(
    @Assisted("lineId") val lineId: String,
    @Assisted("destinationId") destinationId: String,
    private val resourcesRepository: ResourcesRepositoryInterface,
    stopAreaRepository: StopAreaRepository2,
    private val notificationUseCase: NotificationService,
    lineRepository: LineRepository2,
) : ViewModel(){

    /**
     * Stays null until the first line emission, so observers can tell "not loaded yet" apart from
     * a disabled alert.
     */
    private val alertEnabledMutable = MutableStateFlow<Boolean?>(null)
    val alertEnabled = alertEnabledMutable.asStateFlow()

    private val departureCountMutable = MutableStateFlow<Int?>(null)
    val departureCount = departureCountMutable.asStateFlow()

    /**
     * Holds an empty string until the stop area first emits.
     */
    private val destinationMutable = MutableStateFlow("")
    val destination = destinationMutable.asStateFlow()

    var line: Line? = null

    init {
        lineRepository.observeLine(lineId)
            .distinctUntilChanged()
            .onEach {
                line = it
                alertEnabledMutable.value = !it.isDisabled()
                departureCountMutable.value = it.details().count()
            }
            .flatMapLatest {
                stopAreaRepository.observeStopArea(destinationId)
            }
            .distinctUntilChanged()
            .map {
                // Joins the localized direction word and the stop name with one space, for example
                // "<to_direction> <stop name>".
                String.format("%s %s",resourcesRepository.getString(R.string.to_direction), it.name()
                )
            }.emitInto(destinationMutable).launchIn(viewModelScope)
    }

    /**
     * Recomputed on every read rather than observed, so a change in notifications shows only when
     * a caller reads it again.
     */
    val notificationIconRes: Int
        @DrawableRes
        get() = if (notificationUseCase.hasNotification(lineId)) {
            R.drawable.notifications_yellow
        } else {
            R.drawable.notifications_empty
        }

    val lineTitle: String
        get() = String.format(
            "%s %s",
            resourcesRepository.getString(R.string.line),
            lineId
        )

    companion object {
        @Suppress("kotlin:S100", "Unused")
        @Composable
        fun createViewModel(
            lineId: String,
            destinationId: String,
        ): LineHeaderViewModel {
            // Reads LocalContext.current, so it can only run inside a composition.
            val provider = EntryPointAccessors.fromApplication(
                LocalContext.current,
                ViewModelFactoryProvider::class.java
            )
            return provider.lineHeaderViewModelFactory().create(lineId,destinationId)
        }
    }

    @AssistedFactory
    interface LineHeaderViewModelFactory {
        fun create(
            @Assisted("lineId") lineId: String,
            @Assisted("destinationId") destinationId: String,
        ): LineHeaderViewModel
    }
}
