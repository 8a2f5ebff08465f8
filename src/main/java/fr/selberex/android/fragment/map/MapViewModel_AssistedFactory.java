/*
 * Builds MapViewModel instances on demand from 28 providers: 27 repository interfaces and one
 * keyboard use case. The constructor stores each provider in a final field of the same name.
 * Later, create calls get() on every one of them, left to right in field order, and hands the
 * results to the MapViewModel constructor. Because these lookups happen inside create, each view
 * model is built from what the providers return at that moment. No dependency is obtained when the
 * factory itself is constructed.
 */
package fr.selberex.android.fragment.map;

import androidx.lifecycle.SavedStateHandle;

import assisted.ViewModelAssistedFactory;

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

public final class MapViewModel_AssistedFactory implements ViewModelAssistedFactory<MapViewModel> {
  /**
   * First argument to MapViewModel, so its get() is the first lookup in create; if it fails, no
   * later lookup runs.
   */
  private final Provider<LocalisationRepositoryInterface> localisationRepository;

  private final Provider<MapMarkerRepositoryInterface> mapMarkerRepository;

  private final Provider<AuthorisationAccessRepositoryInterface> authorisationAccessRepository;

  /**
   * Fourth lookup in create. LinesMappingViewModel_AssistedFactory also takes a provider of this
   * type and keeps its own field for it.
   */
  private final Provider<ElevatorWarningRepositoryInterface> elevatorWarningRepository;

  private final Provider<MessagesRepositoryInterface> messagesRepository;

  private final Provider<StopAreaRepositoryInterface> stopAreaRepository;

  private final Provider<LineRepositoryInterface> lineRepository;

  private final Provider<POIRepositoryInterface> poiRepository;

  private final Provider<AddressRepositoryInterface> addressRepository;

  private final Provider<StopPointRepositoryInterface> stopPointRepository;

  private final Provider<EntranceRepositoryInterface> entranceRepository;

  private final Provider<ParkingRepositoryInterface> parkingRepository;

  private final Provider<JourneyRepositoryInterface> journeyRepository;

  private final Provider<FavoriteRepositoryInterface> favoriteRepository;

  /**
   * Fifteenth lookup, between the favorite and bike-station providers. Its place in the argument
   * list must stay aligned with MapViewModel's fifteenth parameter.
   */
  private final Provider<GeometryRepositoryInterface> geometryRepository;

  private final Provider<BikeStationRepositoryInterface> bikeStationRepository;

  private final Provider<PreferencesRepositoryInterface> preferencesRepository;

  /**
   * Eighteenth argument. LogoutViewModel_AssistedFactory also takes a provider of this type as a
   * constructor dependency and keeps its own reference.
   */
  private final Provider<KeyCloackRepositoryInterface> keyCloackRepository;

  private final Provider<ProductLocalizationRepositoryInterface> productLocalizationRepository;

  private final Provider<CommunicationRepositoryInterface> communicationRepository;

  private final Provider<HceRepositoryInterface> hceRepository;

  /**
   * Declared after hceRepository and passed after it as well. Field order mirrors the create
   * argument order throughout, which makes the two easy to check against each other.
   */
  private final Provider<SplashRepositoryInterface> splashRepository;

  private final Provider<AlertRepositoryInterface> alertRepository;

  private final Provider<ResourcesRepositoryInterface> resourcesRepository;

  private final Provider<AccountRepositoryInterface> accountRepository;

  private final Provider<InfoTrafficRepositoryInterface> infoTrafficRepository;

  /**
   * Twenty-seventh lookup and the last repository; only keyboardUseCase is resolved after it.
   */
  private final Provider<SystemRepositoryInterface> systemRepository;

  /**
   * The only non-repository dependency and the last argument to MapViewModel. Its get() runs only
   * after the other 27 lookups succeed.
   */
  private final Provider<KeyboardUseCaseInterface> keyboardUseCase;

  /**
   * Package-private, so code outside this package gets an instance only through something inside
   * it, such as the public newInstance of MapViewModel_AssistedFactory_Factory. Parameters are
   * stored as given, with no null checks, so a null provider surfaces only as a
   * NullPointerException when create calls get() on it.
   */
  MapViewModel_AssistedFactory(Provider<LocalisationRepositoryInterface> localisationRepository,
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
    // The order of these assignments does not affect lookup order; only the argument order in
    // create matters to MapViewModel.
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
    // Every field is final, so from here on the set of providers is fixed for the life of the
    // factory.
    this.keyboardUseCase = keyboardUseCase;
  }

  /**
   * Each call performs all 28 lookups again and returns a new MapViewModel; nothing is cached
   * between calls.
   */
  @Override
  public MapViewModel create(SavedStateHandle handle) {
    // Arguments are evaluated left to right, so if any provider throws, the providers after it are
    // not called and no view model is created. Adding, removing or reordering a dependency needs
    // matching edits in four places: the MapViewModel constructor, the field list, this class's
    // constructor and MapViewModel_AssistedFactory_Factory.
    return new MapViewModel(localisationRepository.get(), mapMarkerRepository.get(), authorisationAccessRepository.get(), elevatorWarningRepository.get(), messagesRepository.get(), stopAreaRepository.get(), lineRepository.get(), poiRepository.get(), addressRepository.get(), stopPointRepository.get(), entranceRepository.get(), parkingRepository.get(), journeyRepository.get(), favoriteRepository.get(), geometryRepository.get(), bikeStationRepository.get(), preferencesRepository.get(), keyCloackRepository.get(), productLocalizationRepository.get(), communicationRepository.get(), hceRepository.get(), splashRepository.get(), alertRepository.get(), resourcesRepository.get(), accountRepository.get(), infoTrafficRepository.get(), systemRepository.get(), keyboardUseCase.get());
  }
}
