/*
 * Assembles a MapMarkerRepository from eight dependencies, each stored in its own a_2 holder: the
 * stop area, stop point, POI, parking, entrance, POI type and bike station repositories, plus a
 * line entrance local data source. The constructor only records the holders. Each get() reads all
 * eight and passes them to the static newMapMarkerRepository, which calls the MapMarkerRepository
 * constructor. Every successful get() therefore produces a new instance.
 */
package fr.selberex.android.repository.mapmarker;

import fr.selberex.android.datasource.LineEntranceLocalDataSourceInterface;
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface;
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface;
import fr.selberex.android.repository.parking.ParkingRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;
import fr.selberex.android.repository.poi.POITypeRepositoryInterface;
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class MapMarkerRepository_Factory implements b_2<MapMarkerRepository> {
  private a_2<StopAreaRepositoryInterface> stopAreaRepository;

  private a_2<StopPointRepositoryInterface> stopPointRepository;

  private a_2<POIRepositoryInterface> poiRepository;

  private a_2<ParkingRepositoryInterface> parkingRepository;

  private a_2<EntranceRepositoryInterface> entranceRepository;

  private a_2<POITypeRepositoryInterface> poiTypeRepository;

  private a_2<BikeStationRepositoryInterface> bikeStationRepository;

  private a_2<LineEntranceLocalDataSourceInterface> lineEntranceLocalDataSource;

  /**
   * The parameters and fields follow the same order as the MapMarkerRepository constructor. Every
   * one of the eight types is distinct, so arguments passed in the wrong position fail to compile
   * instead of being silently swapped.
   */
  public MapMarkerRepository_Factory(
      a_2<StopAreaRepositoryInterface> stopAreaRepository,
      a_2<StopPointRepositoryInterface> stopPointRepository,
      a_2<POIRepositoryInterface> poiRepository,
      a_2<ParkingRepositoryInterface> parkingRepository,
      a_2<EntranceRepositoryInterface> entranceRepository,
      a_2<POITypeRepositoryInterface> poiTypeRepository,
      a_2<BikeStationRepositoryInterface> bikeStationRepository,
      a_2<LineEntranceLocalDataSourceInterface> lineEntranceLocalDataSource) {
    this.stopAreaRepository = stopAreaRepository;
    this.stopPointRepository = stopPointRepository;
    this.poiRepository = poiRepository;
    this.parkingRepository = parkingRepository;
    this.entranceRepository = entranceRepository;
    this.poiTypeRepository = poiTypeRepository;
    this.bikeStationRepository = bikeStationRepository;
    this.lineEntranceLocalDataSource = lineEntranceLocalDataSource;
  }

  @Override
  public MapMarkerRepository get() {
    // Holders are read strictly top to bottom, from stop area to line entrance. If any read
    // throws, the holders below it are not read and no repository is built. None of the values are
    // checked for null before they are handed on.
    return newMapMarkerRepository(
        stopAreaRepository.get(),
        stopPointRepository.get(),
        poiRepository.get(),
        parkingRepository.get(),
        entranceRepository.get(),
        poiTypeRepository.get(),
        bikeStationRepository.get(),
        lineEntranceLocalDataSource.get());
  }

  /**
   * Proxies {@link MapMarkerRepository#MapMarkerRepository(StopAreaRepositoryInterface, StopPointRepositoryInterface, POIRepositoryInterface, ParkingRepositoryInterface, EntranceRepositoryInterface, POITypeRepositoryInterface, BikeStationRepositoryInterface, LineEntranceLocalDataSourceInterface)}.
   */
  public static MapMarkerRepository newMapMarkerRepository(
      StopAreaRepositoryInterface stopAreaRepository, StopPointRepositoryInterface stopPointRepository, POIRepositoryInterface poiRepository, ParkingRepositoryInterface parkingRepository, EntranceRepositoryInterface entranceRepository, POITypeRepositoryInterface poiTypeRepository, BikeStationRepositoryInterface bikeStationRepository, LineEntranceLocalDataSourceInterface lineEntranceLocalDataSource) {
    // Callers that already hold the eight dependencies can use this method directly, with no a_2
    // holders involved.
    return new MapMarkerRepository(stopAreaRepository, stopPointRepository, poiRepository, parkingRepository, entranceRepository, poiTypeRepository, bikeStationRepository, lineEntranceLocalDataSource);
  }
}
