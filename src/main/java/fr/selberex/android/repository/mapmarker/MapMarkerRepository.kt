/*
 * Turns stop areas, stop points, metro entrances and points of interest from the injected
 * repositories into map marker models. Most methods map each list a source flow emits through the
 * converter extensions. getClusteredMarkers chooses a stop source by zoom, looks up which POI
 * types apply at that zoom, and combines both flows into one list. Every POI conversion goes
 * through poiMarker, which waits for a settled parking or bike response and can drop the marker.
 * The class holds no mutable state.
 */
package fr.selberex.android.repository.mapmarker

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.datasource.LineEntranceLocalDataSourceInterface
import fr.selberex.android.extension.orFalse
import fr.selberex.android.extension.toEntranceMarkerModel
import fr.selberex.android.extension.toPoiMarkerModel
import fr.selberex.android.extension.toStopAreaMarkerModel
import fr.selberex.android.extension.toStopPointMarkerModel
import fr.selberex.android.fragment.map.MarkerModel
import fr.selberex.android.model.POI
import fr.selberex.android.model.POIType
import fr.selberex.android.model.StopPointType
import fr.selberex.android.model.ZoomMode
import fr.selberex.android.repository.bike.BikeResponse
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface
import fr.selberex.android.repository.parking.ParkingRepositoryInterface
import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.repository.poi.POIRepositoryInterface
import fr.selberex.android.repository.poi.POITypeRepositoryInterface
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.*

class MapMarkerRepository @Inject constructor(
    private val stopAreaRepository: StopAreaRepositoryInterface,
    private val stopPointRepository: StopPointRepositoryInterface,
    private val poiRepository: POIRepositoryInterface,
    private val parkingRepository: ParkingRepositoryInterface,
    private val entranceRepository: EntranceRepositoryInterface,
    private val poiTypeRepository: POITypeRepositoryInterface,
    private val bikeStationRepository: BikeStationRepositoryInterface,
    private val lineEntranceLocalDataSource: LineEntranceLocalDataSourceInterface,
) : MapMarkerRepositoryInterface {

    // Each source's first emission is taken, so the result is a one-shot snapshot rather than a
    // live value. The stop area lookup runs only when no stop point exists for the id.
    override suspend fun findMarker(markerId: String?, isStopPoint: Boolean): MarkerModel? {
        if (markerId == null) return null
        return if (isStopPoint) {
            stopPointRepository.stopPointById(markerId).firstOrNull()?.toStopPointMarkerModel(true)
                ?: stopAreaRepository.stopAreaById(markerId).firstOrNull()?.toStopAreaMarkerModel(true)
        } else {
            // Null also comes back when poiMarker rejects the POI, for example a bike station that
            // cannot both rent and return.
            poiRepository.getPOIById(markerId).firstOrNull()?.let { poiMarker(it, true) }
        }
    }

    // Each access to this getter builds a new mapped flow; nothing is cached.
    override val allStopArea: Flow<List<MarkerModel>>
        get() = stopAreaRepository.allStopArea.map { stopAreas -> stopAreas.map { it.toStopAreaMarkerModel() } }

    override val allStopPoint: Flow<List<MarkerModel>>
        get() = stopPointRepository.allStopPoint.map { stopPoints -> stopPoints.map { it.toStopPointMarkerModel() } }

    override fun getStopAreasInBounds(bounds: LatLngBounds): Flow<List<MarkerModel>> =
        stopAreaRepository.stopAreasWithin(bounds).map { stopAreas -> stopAreas.map { it.toStopAreaMarkerModel() } }

    // Subway stops are shown through their entrances.
    override fun getStopPointsInBounds(bounds: LatLngBounds): Flow<List<MarkerModel>> =
        stopPointRepository.stopPointsWithin(bounds).map { stopPoints ->
            stopPoints.filter { it.type != StopPointType.subway }.map { it.toStopPointMarkerModel() }
        }

    override fun getPoiMarkersInBounds(bounds: LatLngBounds): Flow<List<MarkerModel>> =
        poiRepository.getPOIsInBounds(bounds).map { pois -> pois.mapNotNull { poiMarker(it) } }

    // This filters every POI, not just those in view, so each emission of the full POI list is
    // filtered again.
    override fun getMarkersByPoiTypes(poiTypes: java.util.HashSet<POIType?>): Flow<List<MarkerModel>> =
        poiRepository.all.map { pois -> pois.filter { it.type in poiTypes }.mapNotNull { poiMarker(it) } }

    /**
     * Stop points and metro entrances from the near zoom, stop areas from the far zoom; the POIs
     * whose type is shown at this zoom join them.
     */
    override suspend fun getClusteredMarkers(bounds: LatLngBounds, zoom: Float): Flow<List<MarkerModel>> {
        // Several zoom modes can include the same zoom, so their type lists are flattened
        // together. A mode whose flow completes without emitting contributes nothing. Duplicate
        // types do no harm, because the list is only used for membership tests.
        val poiTypes = ZoomMode.entries.filter { it.includes(zoom) }.mapNotNull {
            poiTypeRepository.getPOITypesByZoomMode(it).firstOrNull()
        }.flatten()
        val stops = when {
            // NEAR is tested first, so a zoom inside both ranges gets stop points and entrances.
            // Each entrance's line type comes from a suspending lookup, one per entrance on every
            // emission.
            ZoomMode.NEAR.includes(zoom) -> combine(
                getStopPointsInBounds(bounds),
                entranceRepository.getEntrancesInBounds(bounds).map { entrances ->
                    entrances.map { it.toEntranceMarkerModel(lineType = lineEntranceLocalDataSource.getByEntrance(it.id).firstOrNull()?.type) }
                }
            ) { stopPoints, entrances -> stopPoints + entrances }
            ZoomMode.FAR.includes(zoom) -> getStopAreasInBounds(bounds)
            else -> flowOf(emptyList())
        }
        // combine emits only after both flows have emitted once. With no POI types the second flow
        // is a single empty list, so a zoom only in FAR yields just stop areas.
        return combine(stops, getFilteredMarkersInBounds(bounds, poiTypes)) { stopMarkers, poiMarkers -> stopMarkers + poiMarkers }
    }

    // An empty type collection returns at once without querying the POI repository.
    override fun getFilteredMarkersInBounds(bounds: LatLngBounds, poiTypes: Collection<POIType?>): Flow<List<MarkerModel>> =
        if (poiTypes.isEmpty()) flowOf(emptyList())
        else poiRepository.getPOIsInBounds(bounds).map { pois -> pois.filter { it.type in poiTypes }.mapNotNull { poiMarker(it) } }

    // A bike station is shown only if bikes can be rented and returned there.
    private suspend fun poiMarker(poi: POI, clicked: Boolean = false): MarkerModel? {
        // Loading responses are skipped until the first settled one arrives. A failure or an empty
        // list leaves parking null, and the marker is still built.
        val parking = if (poi.type == POIType.parc_relais) {
            (parkingRepository.getParkingForPoi(poi).firstOrNull { it !is ParkingResponse.Loading } as? ParkingResponse.Success)
                ?.parkingList?.firstOrNull()
        } else null
        // All stations are loaded, and the POI's description is matched against each station id's
        // string form, so id 42 matches description "42".
        val bikeStation = if (poi.type == POIType.velotoulouse) {
            (bikeStationRepository.getAllStations().firstOrNull { it !is BikeResponse.Loading } as? BikeResponse.Success)
                ?.stations?.firstOrNull { it.id.toString() == poi.description }
        } else null
        return poi.toPoiMarkerModel(parking, clicked, station = bikeStation).takeIf {
            // Non-bike POIs always pass this check, whatever the parking lookup returned.
            poi.type != POIType.velotoulouse || (bikeStation?.isRenting.orFalse() && bikeStation?.isReturning.orFalse())
        }
    }
}
