/*
 * Holds one row of the subway-access list: its outages, the display name and line, and the flags
 * that choose the row kind. It also keeps the three repositories so that a LineViewModel can be
 * built for the row's line.
 */
package fr.selberex.android.fragment.subwayaccess

import android.view.View
import fr.selberex.android.fragment.linesmapping.LineViewModel
import fr.selberex.android.model.Line
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.rest.Outage

class CellOutageViewModel(val outage: List<Outage>, val isHeader: Boolean = false, val isAllWorking: Boolean = false, val name: String?, val line: Line, private val warningRepository: ElevatorWarningRepositoryInterface, private val messagesRepository: MessagesRepositoryInterface, private val alertRepository: AlertRepositoryInterface) {

    /**
     * Fixed when the object is constructed; an empty outage list gives zero.
     */
    val count = outage.size

    /**
     * Uses INVISIBLE rather than GONE, so an icon keeps its space when no outage has the matching
     * type; an empty list always gives INVISIBLE.
     */
    fun visibilityForType(type: String): Int {
        return if (outage.any { it.type == type }) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Builds a new LineViewModel on every call, and nothing is cached.
     */
    fun getLineViewModel(): LineViewModel {
        return LineViewModel(line, warningRepository, messagesRepository, alertRepository)
    }
}
