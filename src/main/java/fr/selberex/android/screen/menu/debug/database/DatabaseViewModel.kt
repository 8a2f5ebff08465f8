/*
 * Gives a debug screen actions that each wipe one local store: entrances, geometries, lines, POIs,
 * stop areas, stop points or the line repository. Every action runs as a flow launched in
 * viewModelScope, so it stops when the ViewModel is cleared. All actions except
 * clearLineRepository then push a success AlertEvent into one shared flow that the screen reads
 * through events.
 */
package fr.selberex.android.screen.menu.debug.database

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.EntranceLocalDataSource
import app.data.GeometryLocalDataSource
import fr.selberex.android.datasource.LineLocalDataSourceInterface
import app.data.PoiLocalDataSource
import app.data.StopPointDataSource
import fr.selberex.android.extension.collectIn
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.account.dao.LineRepository2
import fr.selberex.android.datasource.StopAreaLocalDataSourceInterface

class DatabaseViewModel(
    private val stopAreaLocalDataSource: StopAreaLocalDataSourceInterface,
    private val stopPointLocalDataSource: StopPointDataSource,
    private val lineLocalDataSource: LineLocalDataSourceInterface,
    private val entranceLocalDataSource: EntranceLocalDataSource,
    private val poiLocalDataSource: PoiLocalDataSource,
    private val geometryLocalDataSource: GeometryLocalDataSource,
    private val lineRepository: LineRepository2
) : ViewModel() {

    /**
     * With no replay and no buffer, an alert emitted while nothing is collecting is dropped rather
     * than kept for a later subscriber.
     */
    private val mutableEvents = MutableSharedFlow<AlertEvent>()
    val events: SharedFlow<AlertEvent> = mutableEvents.asSharedFlow()

    fun collectEvents() {
        // Hands the ViewModel's own event flow to collectIn within viewModelScope, with null as
        // its first argument.
        mutableEvents.collectIn(null, viewModelScope)
    }

    fun onEntranceClear() {
        // The alert is emitted once for each value the flow returned by clear() emits, so a flow
        // that completes without emitting shows no alert.
        entranceLocalDataSource
            .clear()
            .onEach {
                mutableEvents.emit(
                    AlertEvent.Success(
                        message = "Table Entrance écrasée avec succès"
                    )
                )
            }.launchIn(viewModelScope)
    }

    fun onGeomClear() {
        // flowOf(Unit) yields exactly one element, so the onEach block runs once, and clear()
        // finishes before its alert is emitted.
        flowOf(Unit)
            .onEach {
                geometryLocalDataSource.clear()
                mutableEvents.emit(
                    AlertEvent.Success(
                        message = "Table Geometries écrasée avec succès"
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun clearLineRepository() {
        // Only launches the flow returned by clear(), so this action emits no alert event.
        lineRepository.clear()
            .launchIn(viewModelScope)
    }

    fun onLineClear() {
        flowOf(Unit)
            .onEach {
                // Runs the same single-pass pattern as onGeomClear, so the alert follows clear().
                lineLocalDataSource.clear()
                mutableEvents.emit(
                    AlertEvent.Success(
                        message = "Table Lines écrasée avec succès"
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun onPOIClear() {
        // Uses the same per-emission alert pattern as onEntranceClear.
        poiLocalDataSource
            .clear()
            .onEach {
                mutableEvents.emit(
                    AlertEvent.Success(
                        message = "Table POI écrasée avec succès"
                    )
                )
            }.launchIn(viewModelScope)
    }

    fun onSAClear() {
        stopAreaLocalDataSource
            .clear()
            .onEach {
                mutableEvents.emit(
                    AlertEvent.Success(
                        message = "Table StopArea écrasée avec succès"
                    )
                )
            }.launchIn(viewModelScope)
    }

    fun onSPClear() {
        // Uses the same pattern, so an alert appears only when clear()'s flow emits.
        stopPointLocalDataSource
            .clear()
            .onEach {
                mutableEvents.emit(
                    AlertEvent.Success(
                        message = "Table StopPoint écrasée avec succès"
                    )
                )
            }.launchIn(viewModelScope)
    }
}
