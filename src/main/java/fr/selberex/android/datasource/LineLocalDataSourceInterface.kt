/*
 * Suspending read contract for lines: all of them, by a list of ids, or filtered by stop point,
 * destination or category.
 */
package fr.selberex.android.datasource

import fr.selberex.android.model.Line

interface LineLocalDataSourceInterface {
    suspend fun getAll(): List<Line>
    suspend fun getByIds(ids: List<String>): List<Line>
    suspend fun getByStopPoint(stopPointId: String): List<Line>
    suspend fun getByDestination(destination: String): List<Line>
    suspend fun getByCategory(category: String): List<Line>
}
