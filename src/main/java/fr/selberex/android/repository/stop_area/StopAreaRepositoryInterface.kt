package fr.selberex.android.repository.stop_area

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.Flow

/**
 * Interface to access Stop Areas saved locally.
 */
interface StopAreaRepositoryInterface {

    /**
     * Returns a flow of stop areas within the given bounds.
     *
     * @param bounds The geographical area to search within, in the form of a [LatLngBounds].
     * @return A flow of a list of [StopArea] objects within the specified bounds.
     */
    fun stopAreasWithin(bounds: LatLngBounds): Flow<List<StopArea>>

    /**
     * Returns a flow of a single stop area by its ID.
     *
     * @param id The id of the stop area to retrieve.
     * @return A flow of a [StopArea] object matching the specified id, or null if no such stop area is found.
     */
    fun stopAreaById(id: String?): Flow<StopArea?>

    /**
     * Returns all available stop areas.
     *
     * @return A flow of a list of [StopArea] objects representing all available stop areas.
     */
    val allStopArea: Flow<List<StopArea>>
}
