/*
 * Declares one call that streams the list of Geometry shapes belonging to a given Line.
 */
package fr.selberex.android.repository.geometry

import fr.selberex.android.model.Geometry
import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow

interface GeometryRepositoryInterface {
    fun getLineGeometries(line: Line): Flow<List<Geometry>>
}
