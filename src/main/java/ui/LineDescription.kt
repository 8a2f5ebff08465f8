/*
 * Wraps a line entity to give its name and destination, and a description joining the localized
 * transport-mode label, the line name and the destination.
 */
package ui

import fr.selberex.android.datasource.room.entity.LineEntity
import xf.ResourcesRepository

class LineDescription(
    private val line: LineEntity,
    private val resourcesRepository: ResourcesRepository,
) {

    fun describe(): String {
        val mode: Int = line.transportMode.labelRes
        // Example: mode label "Bus", name "42" and destination "Airport" give "Bus 42, Airport".
        return String.format("%s %s, %s", resourcesRepository.getString(mode), line.name, line.destination)
    }

    fun getName(): String {
        return line.name
    }

    fun getDestination(): String {
        return line.destination
    }

    fun getLine(): LineEntity {
        return line
    }

}
