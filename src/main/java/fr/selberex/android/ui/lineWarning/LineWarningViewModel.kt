/*
 * Chooses the issue icon a line shows, or none, from the messages and elevator warning
 * repositories, reading the first value of each flow once per call. A message for the line takes
 * precedence; elevator warnings count only for lines with an entrance, and finding one also marks
 * the model as a subway access case.
 */
package fr.selberex.android.ui.lineWarning

import android.graphics.Color
import androidx.lifecycle.ViewModel
import fr.selberex.android.R
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.Line
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.rest.ElevatorWarning
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

class LineWarningViewModel(
    val line: Line,
    private val warningsRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
) : ViewModel() {
    var isSubwayAccess = false

    val name: String get() = line.id
    /**
     * Color.parseColor throws IllegalArgumentException for a value it cannot parse, so a bad
     * lineColor fails when this is read.
     */
    val color: Int get() = Color.parseColor(line.lineColor)

    suspend fun findIssueIcon() =
        when {
            messagesRepository.getInfoByLine(line.id).firstOrNull()?.isNotEmpty().isTrue() -> R.drawable.warning
            else ->
                when {
                    line.hasEntrance.not() -> emptyList<ElevatorWarning>()
                    else ->
                        warningsRepository
                            .warnings
                            .catch { emit(emptyList()) }
                            .firstOrNull()
                            ?.filter { line.id in it.metroLines }
                            ?: emptyList<ElevatorWarning>()
                }.takeIf { it.isNotEmpty() }
                    ?.run {
                        isSubwayAccess = true
                        R.drawable.access_no_elevator
                    }
        }
}
