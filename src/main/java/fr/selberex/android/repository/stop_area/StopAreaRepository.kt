package fr.selberex.android.repository.stop_area

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.datasource.StopAreaLocalDataSourceInterface
import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Repository for a stop area
 *
 * @property localDataSource, the local Data source of the stop areas
 * @property stopAreasFlow, flow of a list of [StopArea]
 */
class StopAreaRepository @Inject constructor(stopAreaDataSource: StopAreaLocalDataSourceInterface) :
    StopAreaRepositoryInterface {
    /**
     * observeAll is called once here, so allStopArea returns the same flow instance on every
     * access.
     */
    private val localDataSource = stopAreaDataSource
    private val stopAreasFlow = localDataSource.observeAll()

    override fun stopAreasWithin(bounds: LatLngBounds): Flow<List<StopArea>> {
        return localDataSource.getInBounds(bounds)
    }

    /**
     * A null id is passed straight to the data source without any check.
     */
    override fun stopAreaById(id: String?): Flow<StopArea?> {
        return localDataSource.observeById(id)
    }

    override val allStopArea: Flow<List<StopArea>>
        get() = stopAreasFlow
}
