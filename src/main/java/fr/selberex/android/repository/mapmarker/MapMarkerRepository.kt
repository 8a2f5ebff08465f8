package fr.selberex.android.repository.mapmarker

import ag.StopPointRepository2
import bf.EntranceRepository2
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.fragment.map.MapMarkerItem
import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode
import fr.selberex.common.model.StopPointType
import gg.FavoriteInfo
import fr.selberex.common.model.ApiResult
import jf.MapMarkerSource
import jl.StopAreaRepository2
import kotlinx.coroutines.flow.*
import app.journey.JourneyRepository2
import sf.PoiRepository
import sf.PoiTypeRepository
import te.BikeStationRepository2
import app.text.format.createEntranceMarkerModel
import app.text.format.createPoiMarkerModel
import app.text.format.createStopAreaMarkerModel
import app.text.format.createStopPointMarkerModel
import fr.selberex.android.extension.orFalse

class MapMarkerRepository(
    private val stopAreaRepository: StopAreaRepository2,
    private val stopPointRepository: StopPointRepository2,
    private val poiRepository: PoiRepository,
    private val parkingRepository: JourneyRepository2,
    private val entranceRepository: EntranceRepository2,
    private val poiTypeRepository: PoiTypeRepository,
    private val bikeStationRepository: BikeStationRepository2,
) : MapMarkerSource {

    override fun getEntrancesByBBox(visibleArea: LatLngBounds): Flow<List<MapMarkerItem>> =
            entranceRepository.getEntrancesByBBox(visibleArea).map { entrances ->
                entrances.map { it.createEntranceMarkerModel() }
            }

    override fun getStopAreaByBBox(bounds: LatLngBounds): Flow<List<MapMarkerItem>> =
            flowOf(stopAreaRepository.getStopAreasByBBox(bounds)).map { newStopAreas ->
                newStopAreas.map { it.createStopAreaMarkerModel() }
            }

    override fun getStopPointByBBox(visibleArea: LatLngBounds): Flow<List<MapMarkerItem>> =
            stopPointRepository.getStopPointsByBBox(visibleArea).map { newStopPoints ->
                newStopPoints.filter { it.type != StopPointType.subway }
                        .map { it.createStopPointMarkerModel() }
            }

    override suspend fun getPoiByBBox(
        bounds: LatLngBounds,
        zoom: Float
    ): Flow<List<MapMarkerItem>> {
        // Every zoom mode whose range includes the zoom contributes its POI types; a mode whose
        // type flow completes empty is skipped.
        val allTypesPOI = ZoomMode.entries.filter {
            it.includes(zoom)
        }.mapNotNull {
            poiTypeRepository.getPoiTypes(it).firstOrNull()
        }.flatten()

        return getPoiByBBox(bounds, allTypesPOI)
                .onEach {
                    // For each emitted list, the park-and-ride journey fetch runs again whenever
                    // parc_relais is whitelisted, so every emission triggers one fetch.
                    if (allTypesPOI.contains(POIType.parc_relais)) {
                        parkingRepository.fetchJourney()
                    }
                }
    }

    override suspend fun getAnyModelWithId(
            id: String,
            selected: Boolean
    ): MapMarkerItem? {
        // The first non-null item from any source wins, so if one id matches several kinds, which
        // marker is returned depends on which flow emits first.
        return merge(
            stopAreaRepository.getStopAreaById(id).filterNotNull().map {
                it.createStopAreaMarkerModel(selected)
            },
            stopPointRepository.getStopPointById(id).filterNotNull().map {
                it.createStopPointMarkerModel(selected)
            },
            entranceRepository.getEntranceById(id).filterNotNull().map {
                it.createEntranceMarkerModel(selected)
            },
            poiRepository.getPoiById(id).filterNotNull().filter {
                // POIs without a type are dropped because the marker model and the type checks
                // below depend on it.
                it.type != null
            }.mapNotNull { poi ->
                val bikeResult = if (poi.type == POIType.velotoulouse) {
                    bikeStationRepository.fetchBikeStations(poi.name, poi.description).firstOrNull()
                } else null
                // Only a successful result yields a station, and only the first one; failures and
                // empty lists leave the marker without bike data.
                val bikeStation = if (bikeResult is ApiResult.Success) bikeResult.data?.firstOrNull() else null

                val parkingResult = if (poi.type == POIType.parc_relais) {
                    parkingRepository.addFavorite(poi).firstOrNull()
                } else null
                val parkingModel = parkingResult?.getOrNull()

                // singleOrNull yields null when zero or several park-and-ride entries match the
                // POI id, so the marker is then built without favorite info.
                parkingModel?.park_and_ride?.singleOrNull { it.id == poi.id }?.let {
                    FavoriteInfo(
                        it,
                        it.realtime_infos
                    )
                }.let { favoriteInfo ->
                    poi.createPoiMarkerModel(favoriteInfo, selected, bikeStation = bikeStation)
                }
            }
        )
                .take(1)
                .firstOrNull()
    }

    fun getPoiByBBox(visibleArea: LatLngBounds, whiteList: Collection<POIType>): Flow<List<MapMarkerItem>> =
            poiRepository.getPoisByBBox(visibleArea).mapNotNull { activePois ->
                activePois.filter { it.type in whiteList }.mapNotNull { poi ->
                    val bikeInfo = if (poi.type == POIType.velotoulouse) {
                        bikeStationRepository.getBikeStation(poi.description).firstOrNull()
                    } else null

                    val parkingInfo = if (poi.type == POIType.parc_relais) {
                        parkingRepository.removeFavorite(poi).map { parkingResult ->
                            parkingResult.park_and_ride.map {
                                FavoriteInfo(
                                    it,
                                    it.realtime_infos
                                )
                            }.firstOrNull()
                        }.firstOrNull()
                    } else null

                    poi.createPoiMarkerModel(
                        parkingInfo,
                        bikeStation = bikeInfo
                    ).takeIf { poiModel ->
                        // if poi is a bicycle station, check if it can be rented and returned
                        poi.type != POIType.velotoulouse ||
                                (bikeInfo?.isRenting.orFalse() && bikeInfo?.isReturning.orFalse())
                    }
                }
            }
}
