package fr.selberex.android.repository.geometry

import fr.selberex.android.datasource.GeometryLocalDataSourceInterface
import fr.selberex.android.model.Geometry
import fr.selberex.android.model.Line
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Reads the geometries of a line from the local database.
 */
class GeometryRepository @Inject constructor(
    private val geometryLocalDataSource: GeometryLocalDataSourceInterface
) : GeometryRepositoryInterface {

    override fun getLineGeometries(line: Line): Flow<List<Geometry>> = flow {
        emit(geometryLocalDataSource.getByIdentifier(line.id).orEmpty().filterNotNull())
    }.flowOn(Dispatchers.IO)
}
