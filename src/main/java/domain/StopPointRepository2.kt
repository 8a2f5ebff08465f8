package domain

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.flow.Flow

/**
 * Stop points of the network data.
 */
interface StopPointRepository2 {
    val allStopPoints: Flow<List<StopPoint>>

    fun byBBox(bounds: LatLngBounds): Flow<List<StopPoint>?>

    fun stopPoints(stopPointIDs: List<String>?): Flow<List<StopPoint>?>

    fun stopPoint(stopPointID: String): Flow<StopPoint?>

    fun findByNumber(number: String?): Flow<StopPoint?>
}
