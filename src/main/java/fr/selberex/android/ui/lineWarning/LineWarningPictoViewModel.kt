/*
 * Resolves a line key into a line entity and derives what a line pictogram shows: colour, logo,
 * warning icon and accessibility texts for disruption or elevator outage. The state flow looks the
 * line up once per collection, wraps it in State, and stays shared in viewModelScope while it has
 * subscribers, starting from null. Every getter reads state.value synchronously, so before the
 * first emission it sees no line. Disruption always takes precedence over an elevator outage.
 */
package fr.selberex.android.ui.lineWarning

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.isTrue
import extensions.toColorHex
import fr.selberex.android.R
import fr.selberex.android.datasource.room.entity.LineEntity
import fr.selberex.android.model.Line
import fr.selberex.android.model.LineType
import fr.selberex.android.screen.menu.networkInfo.GarneTiaLineWarning
import lines.LineRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import fr.selberex.android.repository.resources.ResourcesRepository

class LineWarningPictoViewModel(
    val lineId: LineKey,
    lineRepository: LineRepository,
    private val resourcesRepository: ResourcesRepository,
) : ViewModel() {

    // Resolves the line entity from whichever kind of key was given
    val state = flow {
        // A model key falls back to an entity built from the model when the repository has no line
        // with that number. Id and number lookups may return null, which becomes a null State.
        val line = when (lineId) {
            is LineKey.EntityKey -> lineId.entity
            is LineKey.IdKey -> lineRepository.findLineById(lineId.id)
            is LineKey.NumberKey -> lineRepository.findLineByNumber(lineId.number)
            is LineKey.ModelKey -> lineRepository.findLineByNumber(lineId.model.number)
                ?: LineEntity(lineId.model)
        }
        emit(line)
    }.distinctUntilChanged()
        .map { line -> line?.let { State(it) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    fun getLogo() = resourcesRepository.loadLogo(state.value?.line?.name)

    /**
     * Both flags set gives the warning action, because disruption is checked first. Neither flag
     * gives no action label.
     */
    fun getActionLabel(): String? = if (state.value?.hasDisruption.isTrue) {
        resourcesRepository.getString(R.string.accessibility_warning_action)
    } else if (state.value?.hasNoElevator.isTrue) {
        resourcesRepository.getString(R.string.accessibility_outage_action)
    } else null

    /**
     * Either flag appends the disruption phrase, giving "type description, name, disruption".
     * Otherwise only the type description and the name are joined. A missing line type uses the
     * empty string resource.
     */
    fun getAccessibilityLabel(): String =
        if (state.value?.hasDisruption.isTrue || state.value?.hasNoElevator.isTrue)
            String.format(
                "%s, %s, %s",
                resourcesRepository.getString(state.value?.line?.lineType?.contentDescription ?: R.string.empty),
                state.value?.lineName,
                resourcesRepository.getString(R.string.accessibility_disruption)
            )
        else String.format(
            "%s, %s",
            resourcesRepository.getString(state.value?.line?.lineType?.contentDescription ?: R.string.empty),
            state.value?.lineName,
        )

    /**
     * Tri-state result: true means disruption, false means only an elevator outage, and null means
     * neither or no state yet.
     */
    fun getWarningFlag() = when {
        state.value?.hasDisruption.isTrue -> true
        state.value?.hasNoElevator.isTrue -> false
        else -> null
    }

    data class State(val line: LineEntity) {
        private val noElevator: Boolean = line.isNoElevator
        private val disruption: Boolean = line.isDisruption

        /**
         * A colour code that cannot be parsed into a valid colour falls back to black instead of
         * failing State creation.
         */
        private val color: Int = try {
            Color.parseColor(toColorHex(line.colorCode))
        } catch (_: IllegalArgumentException) {
            Color.BLACK
        }

        val colorRes: Int get() = color

        val logoRes: Int? = when (line.lineType) {
            LineType.Train -> R.drawable.logo_lio
            else -> null
        }

        /**
         * Disruption outranks the elevator outage, so a line with both shows only the warning
         * icon.
         */
        val iconRes: Int? = when {
            disruption -> R.drawable.warning
            noElevator -> R.drawable.access_no_elevator
            else -> null
        }

        val hasDisruption get() = disruption
        val hasNoElevator get() = noElevator
        val lineName get() = line.name ?: ""

        /**
         * Only disrupted lines yield a warning item. It rewraps the entity as a model key with no
         * further detail and empty texts.
         */
        fun toNetworkInfo(): GarneTiaLineWarning? = when (disruption) {
            true -> GarneTiaLineWarning(LineKey.ModelKey(Line(line)), null, "", "")
            false -> null
        }
    }

    /**
     * Each variant identifies a line differently. The text property returns the raw id for IdKey
     * and the line number for the others.
     */
    sealed class LineKey {
        val text: String
            get() = when (this) {
            is IdKey -> id
            is EntityKey -> entity.number
            is NumberKey -> number
            is ModelKey -> model.number
        }

        class IdKey(val id: String) : LineKey()
        class EntityKey(val entity: LineEntity) : LineKey()
        class NumberKey(val number: String) : LineKey()
        class ModelKey(val model: Line) : LineKey()

        /**
         * Only model and entity keys carry a line type, so id and number keys always give null
         * here.
         */
        val colorRes: Int?
            get() = when (this) {
                is ModelKey -> model.lineType.iconRes
                is EntityKey -> entity.lineType?.iconRes
                else -> null
            }
    }

    /**
     * Builds a view model for a given key, since the key is a constructor argument.
     */
    interface Factory {
        fun create(lineId: LineKey): LineWarningPictoViewModel
    }
}
