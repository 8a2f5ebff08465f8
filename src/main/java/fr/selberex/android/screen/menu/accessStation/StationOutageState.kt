/*
 * Holds the outage list and display flags for one station on a line, and checks outage types.
 */
package fr.selberex.android.screen.menu.accessStation

import fr.selberex.android.model.Line
import fr.selberex.android.rest.Outage

class StationOutageState(
    val outage: List<Outage>,
    val isAvailable: Boolean = false,
    val stationName: String?,
    val line: Line,
    val isTemporary: Boolean = false,
    var cachedOutages: List<Outage>? = null,
) {

    /**
     * Both checks are true when at least one outage has the matching type string.
     */
    fun hasElevatorOutage(): Boolean = outage.any { it.type == "ASC" }
    fun hasEscalatorOutage(): Boolean = outage.any { it.type == "EM" }
}
