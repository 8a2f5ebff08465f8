/*
 * Builds a MapViewModel_AssistedFactory from twenty-eight providers: twenty-seven repository
 * interfaces and one keyboard use case. The constructor stores each provider in its own field,
 * get() passes all the fields to the static newInstance, and newInstance forwards them unchanged
 * to the assisted factory's constructor. The constructor, the get() call and both newInstance
 * lists share one parameter order, from localisation first to the keyboard use case last, so
 * adding or removing a dependency means editing all of them together. None of the providers is
 * called here, so this class builds no repository or use case.
 */
package fr.selberex.android.fragment.map;

import factories.Factory;

import fr.selberex.android.repository.account.AccountRepositoryInterface;
import fr.selberex.android.repository.address_repository.AddressRepositoryInterface;
import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface;
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface;
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.communication.CommunicationRepositoryInterface;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface;
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.geometry.GeometryRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;
import fr.selberex.android.repository.journey.JourneyRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.mapmarker.MapMarkerRepositoryInterface;
import fr.selberex.android.repository.message.MessagesRepositoryInterface;
import fr.selberex.android.repository.parking.ParkingRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;
import fr.selberex.android.repository.splashscreen.SplashRepositoryInterface;
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;
import fr.selberex.android.repository.system.SystemRepositoryInterface;
import fr.selberex.android.usecase.KeyboardUseCaseInterface;

import inject.Provider;

/**
 * Each get() call returns a new MapViewModel_AssistedFactory, and every factory returned by one
 * instance holds the same twenty-eight provider objects.
 */
public final class MapViewModel_AssistedFactory_Factory implements Factory<MapViewModel_AssistedFactory> {
  /**
   * The fields are private and not final, but the code here writes each one only in the
   * constructor and reads it only in get().
   */
  private Provider<LocalisationRepositoryInterface> localisationRepository;

  private Provider<MapMarkerRepositoryInterface> mapMarkerRepository;

  private Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository;

  /**
   * This provider, together with the line, messages, geometry and alert providers, is the full set
   * that LinesMappingViewModel_AssistedFactory_Factory takes. Whether both screens get the same
   * repository object depends on the providers their callers pass, not on this class.
   */
  private Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository;

  private Provider<MessagesRepositoryInterface> messagesRepository;

  private Provider<StopAreaRepositoryInterface> stopAreaRepository;

  private Provider<LineRepositoryInterface> lineRepository;

  private Provider<POIRepositoryInterface> poiRepository;

  private Provider<AddressRepositoryInterface> addressRepository;

  private Provider<StopPointRepositoryInterface> stopPointRepository;

  private Provider<EntranceRepositoryInterface> entranceRepository;

  private Provider<ParkingRepositoryInterface> parkingRepository;

  private Provider<JourneyRepositoryInterface> journeyRepository;

  private Provider<FavoriteRepositoryInterface> favoriteRepository;

  private Provider<GeometryRepositoryInterface> geometryRepository;

  private Provider<BikeStationRepositoryInterface> bikeStationRepository;

  private Provider<PreferencesRepositoryInterface> preferencesRepository;

  /**
   * The keyCloack, preferences, hce, account and resources providers are five of the six that
   * LogoutViewModel_AssistedFactory_Factory takes; the network provider is the one this class does
   * not take.
   */
  private Provider<KeyCloackRepositoryInterface> keyCloackRepository;

  private Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  private Provider<CommunicationRepositoryInterface> communicationRepository;

  private Provider<HceRepositoryInterface> hceRepository;

  private Provider<SplashRepositoryInterface> splashRepository;

  private Provider<AlertRepositoryInterface> alertRepository;

  private Provider<ResourcesRepositoryInterface> resourcesRepository;

  private Provider<AccountRepositoryInterface> accountRepository;

  private Provider<InfoTrafficRepositoryInterface> infoTrafficRepository;

  private Provider<SystemRepositoryInterface> systemRepository;

  /**
   * This is the only dependency typed by a use-case interface rather than a repository interface,
   * and it comes last in every parameter list.
   */
  private Provider<KeyboardUseCaseInterface> keyboardUseCase;

  /**
   * All twenty-eight parameters have different Provider type arguments, so a caller that swaps two
   * of them gets a compile error rather than a silent mix-up.
   */
  public MapViewModel_AssistedFactory_Factory(
      Provider<LocalisationRepositoryInterface> localisationRepository,
      Provider<MapMarkerRepositoryInterface> mapMarkerRepository,
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository,
      Provider<MessagesRepositoryInterface> messagesRepository,
      Provider<StopAreaRepositoryInterface> stopAreaRepository,
      Provider<LineRepositoryInterface> lineRepository,
      Provider<POIRepositoryInterface> poiRepository,
      Provider<AddressRepositoryInterface> addressRepository,
      Provider<StopPointRepositoryInterface> stopPointRepository,
      Provider<EntranceRepositoryInterface> entranceRepository,
      Provider<ParkingRepositoryInterface> parkingRepository,
      Provider<JourneyRepositoryInterface> journeyRepository,
      Provider<FavoriteRepositoryInterface> favoriteRepository,
      Provider<GeometryRepositoryInterface> geometryRepository,
      Provider<BikeStationRepositoryInterface> bikeStationRepository,
      Provider<PreferencesRepositoryInterface> preferencesRepository,
      Provider<KeyCloackRepositoryInterface> keyCloackRepository,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      Provider<CommunicationRepositoryInterface> communicationRepository,
      Provider<HceRepositoryInterface> hceRepository,
      Provider<SplashRepositoryInterface> splashRepository,
      Provider<AlertRepositoryInterface> alertRepository,
      Provider<ResourcesRepositoryInterface> resourcesRepository,
      Provider<AccountRepositoryInterface> accountRepository,
      Provider<InfoTrafficRepositoryInterface> infoTrafficRepository,
      Provider<SystemRepositoryInterface> systemRepository,
      Provider<KeyboardUseCaseInterface> keyboardUseCase) {
    // Each assignment copies a reference with no null check, so a null provider is kept and later
    // handed on unchanged by get().
    this.localisationRepository = localisationRepository;
    this.mapMarkerRepository = mapMarkerRepository;
    this.authorisationAccessRepository = authorisationAccessRepository;
    this.elevatorWarningRepository = elevatorWarningRepository;
    this.messagesRepository = messagesRepository;
    this.stopAreaRepository = stopAreaRepository;
    this.lineRepository = lineRepository;
    this.poiRepository = poiRepository;
    this.addressRepository = addressRepository;
    this.stopPointRepository = stopPointRepository;
    this.entranceRepository = entranceRepository;
    this.parkingRepository = parkingRepository;
    this.journeyRepository = journeyRepository;
    this.favoriteRepository = favoriteRepository;
    this.geometryRepository = geometryRepository;
    this.bikeStationRepository = bikeStationRepository;
    this.preferencesRepository = preferencesRepository;
    this.keyCloackRepository = keyCloackRepository;
    this.productLocalizationRepository = productLocalizationRepository;
    this.communicationRepository = communicationRepository;
    this.hceRepository = hceRepository;
    this.splashRepository = splashRepository;
    this.alertRepository = alertRepository;
    this.resourcesRepository = resourcesRepository;
    this.accountRepository = accountRepository;
    this.infoTrafficRepository = infoTrafficRepository;
    this.systemRepository = systemRepository;
    // This is the last assignment, and the constructor does nothing besides storing references, so
    // creating an instance has no other effect.
    this.keyboardUseCase = keyboardUseCase;
  }

  /**
   * The fields, set by the constructor, are passed along as they are.
   */
  @Override
  public MapViewModel_AssistedFactory get() {
    // The fields are read at call time. Since nothing reassigns them after construction, every
    // call passes the same twenty-eight references.
    return newInstance(localisationRepository, mapMarkerRepository, authorisationAccessRepository, elevatorWarningRepository, messagesRepository, stopAreaRepository, lineRepository, poiRepository, addressRepository, stopPointRepository, entranceRepository, parkingRepository, journeyRepository, favoriteRepository, geometryRepository, bikeStationRepository, preferencesRepository, keyCloackRepository, productLocalizationRepository, communicationRepository, hceRepository, splashRepository, alertRepository, resourcesRepository, accountRepository, infoTrafficRepository, systemRepository, keyboardUseCase);
  }

  /**
   * This static method builds the assisted factory directly from providers, without needing an
   * instance of this class; get() is one caller of it.
   */
  public static MapViewModel_AssistedFactory newInstance(
      Provider<LocalisationRepositoryInterface> localisationRepository,
      Provider<MapMarkerRepositoryInterface> mapMarkerRepository,
      Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository,
      Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository,
      Provider<MessagesRepositoryInterface> messagesRepository,
      Provider<StopAreaRepositoryInterface> stopAreaRepository,
      Provider<LineRepositoryInterface> lineRepository,
      Provider<POIRepositoryInterface> poiRepository,
      Provider<AddressRepositoryInterface> addressRepository,
      Provider<StopPointRepositoryInterface> stopPointRepository,
      Provider<EntranceRepositoryInterface> entranceRepository,
      Provider<ParkingRepositoryInterface> parkingRepository,
      Provider<JourneyRepositoryInterface> journeyRepository,
      Provider<FavoriteRepositoryInterface> favoriteRepository,
      Provider<GeometryRepositoryInterface> geometryRepository,
      Provider<BikeStationRepositoryInterface> bikeStationRepository,
      Provider<PreferencesRepositoryInterface> preferencesRepository,
      Provider<KeyCloackRepositoryInterface> keyCloackRepository,
      Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository,
      Provider<CommunicationRepositoryInterface> communicationRepository,
      Provider<HceRepositoryInterface> hceRepository, Provider<SplashRepositoryInterface> splashRepository,
      Provider<AlertRepositoryInterface> alertRepository,
      Provider<ResourcesRepositoryInterface> resourcesRepository,
      Provider<AccountRepositoryInterface> accountRepository,
      Provider<InfoTrafficRepositoryInterface> infoTrafficRepository,
      Provider<SystemRepositoryInterface> systemRepository,
      Provider<KeyboardUseCaseInterface> keyboardUseCase) {
    // It allocates with new each time, so two calls with identical providers still give two
    // distinct assisted factories. The arguments go in declaration order, which must match the
    // assisted factory's constructor.
    return new MapViewModel_AssistedFactory(localisationRepository, mapMarkerRepository, authorisationAccessRepository, elevatorWarningRepository, messagesRepository, stopAreaRepository, lineRepository, poiRepository, addressRepository, stopPointRepository, entranceRepository, parkingRepository, journeyRepository, favoriteRepository, geometryRepository, bikeStationRepository, preferencesRepository, keyCloackRepository, productLocalizationRepository, communicationRepository, hceRepository, splashRepository, alertRepository, resourcesRepository, accountRepository, infoTrafficRepository, systemRepository, keyboardUseCase);
  }
}
