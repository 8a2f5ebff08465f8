package fr.selberex.android.fragment.linesmapping

import fr.selberex.android.model.Line
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.ui.lineWarning.LineWarningViewModel
import kotlinx.coroutines.flow.Flow

/**
 * One line of the lines list: its mode icon, name, label (with its warning) and alert subscription.
 */
class LineViewModel(
    val line: Line,
    warningRepository: ElevatorWarningRepositoryInterface,
    messagesRepository: MessagesRepositoryInterface,
    alertRepository: AlertRepositoryInterface
) {
    val typeRes: Int = line.lineType.getIconRes()
    val title: String = line.name
    val shortName: String = line.id
    val lineViewModel = LineWarningViewModel(line, warningRepository, messagesRepository)
    val topicSubscribed: Flow<Boolean> = alertRepository.getLineAlertStatus(line.id)
}
