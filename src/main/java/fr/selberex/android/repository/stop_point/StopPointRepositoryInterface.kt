package fr.selberex.android.repository.stop_point

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.model.StopPoint
import kotlinx.coroutines.flow.Flow

/**
 * Interface to access StopPoints saved locally.
 */
interface StopPointRepositoryInterface {

    /**
     * Returns a flow of stop points within the given bounds.
     *
     * @param bounds The geographical area to search within, in the form of a [LatLngBounds].
     * @return A flow of a list of [StopPoint] objects within the specified bounds.
     */
    fun stopPointsWithin(bounds: LatLngBounds): Flow<List<StopPoint>>

    /**
     * Returns a flow of stop points by their IDs.
     *
     * @param ids The list of IDs of the stop points to retrieve.
     * @return A flow of a list of [StopPoint] objects matching the specified ids.
     */
    fun stopPointsByIds(ids: List<String>): Flow<List<StopPoint>>

    /**
     * Returns a flow of a single stop point by its ID.
     *
     * @param id The id of the stop point to retrieve.
     * @return A flow of a [StopPoint] object matching the specified id, or null if no such stop point is found.
     */
    fun stopPointById(id: String): Flow<StopPoint?>

    /**
     * Returns a flow of a single stop point by its number.
     *
     * @param number The number of the stop point to retrieve.
     * @return A flow of the [StopPoint] matching the specified number.
     */
    fun stopPointByNumber(number: String): Flow<StopPoint?>

    /**
     * Returns all available stop points.
     *
     * @return A flow of a list of [StopPoint] objects representing all available stop points.
     */
    val allStopPoint: Flow<List<StopPoint>>
}
