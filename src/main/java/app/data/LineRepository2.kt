package app.data

import fr.selberex.android.model.Line

/**
 * Lines of the network data stored on the device.
 */
interface LineRepository2 {
    suspend fun clear()

    suspend fun getLines(): List<Line>

    suspend fun getLineCount(): Line?

    suspend fun insertLines(lines: List<Line>)

    suspend fun updateLines(lines: List<Line>)

    suspend fun getLinesByCode(code: String): Line?

    suspend fun findLines(lines: List<String>): List<Line>

    suspend fun saveLine(line: Line)

    suspend fun updateLineOrder(code: String, order: Int)
}
