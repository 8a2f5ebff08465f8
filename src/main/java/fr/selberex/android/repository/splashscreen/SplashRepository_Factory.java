/*
 * Assembles a SplashRepository from a Context, a synchronisation data source and seventeen
 * repositories, with every dependency other than the Context given through an interface. The
 * constructor only stores the nineteen providers. get() resolves every provider and hands the
 * results to the static creator, which forwards them unchanged and in the same positional order to
 * the SplashRepository constructor. Adding or removing a dependency therefore means touching four
 * places in step: the fields, the factory constructor, the argument list in get() and the
 * creator's parameters.
 */
package fr.selberex.android.repository.splashscreen;

import android.content.Context;

import fr.selberex.android.datasource.SynchroDataSourceInterface;
import fr.selberex.android.repository.alert.AlertRepositoryInterface;
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface;
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.communication.CommunicationRepositoryInterface;
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface;
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.history.HistoryRepositoryInterface;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface;
import fr.selberex.android.repository.line.LineRepositoryInterface;
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface;
import fr.selberex.android.repository.poi.POIRepositoryInterface;
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface;
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface;
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface;
import fr.selberex.android.repository.system.SystemRepositoryInterface;

import hb.a_2;

import ia.b_2;

public final class SplashRepository_Factory implements b_2<SplashRepository> {
  /**
   * Each of the nineteen fields below holds one provider. In this class they are assigned only in
   * the constructor and read only in get().
   */
  private a_2<Context> contextProvider;

  private a_2<SynchroDataSourceInterface> synchroDataSourceProvider;

  private a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider;

  private a_2<AlertRepositoryInterface> alertRepositoryProvider;

  private a_2<SystemRepositoryInterface> systemRepositoryProvider;

  private a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider;

  private a_2<EntranceRepositoryInterface> entranceRepositoryProvider;

  private a_2<LocalisationRepositoryInterface> localisationRepositoryProvider;

  private a_2<CommunicationRepositoryInterface> communicationRepositoryProvider;

  private a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider;

  private a_2<HceRepositoryInterface> hceRepositoryProvider;

  private a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider;

  private a_2<StopPointRepositoryInterface> stopPointRepositoryProvider;

  private a_2<LineRepositoryInterface> lineRepositoryProvider;

  private a_2<POIRepositoryInterface> poiRepositoryProvider;

  private a_2<StopAreaRepositoryInterface> stopAreaRepositoryProvider;

  private a_2<HistoryRepositoryInterface> historyRepositoryProvider;

  private a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider;

  private a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider;

  /**
   * No provider is called here, so building the factory resolves nothing. A null provider only
   * shows up as a NullPointerException later, when get() dereferences it.
   */
  public SplashRepository_Factory(
      a_2<Context> contextProvider,
      a_2<SynchroDataSourceInterface> synchroDataSourceProvider,
      a_2<FavoriteRepositoryInterface> favoriteRepositoryProvider,
      a_2<AlertRepositoryInterface> alertRepositoryProvider,
      a_2<SystemRepositoryInterface> systemRepositoryProvider,
      a_2<InfoTrafficRepositoryInterface> infoTrafficRepositoryProvider,
      a_2<EntranceRepositoryInterface> entranceRepositoryProvider,
      a_2<LocalisationRepositoryInterface> localisationRepositoryProvider,
      a_2<CommunicationRepositoryInterface> communicationRepositoryProvider,
      a_2<KeyCloackRepositoryInterface> keyCloackRepositoryProvider,
      a_2<HceRepositoryInterface> hceRepositoryProvider,
      a_2<BikeStationRepositoryInterface> bikeStationRepositoryProvider,
      a_2<StopPointRepositoryInterface> stopPointRepositoryProvider,
      a_2<LineRepositoryInterface> lineRepositoryProvider,
      a_2<POIRepositoryInterface> poiRepositoryProvider,
      a_2<StopAreaRepositoryInterface> stopAreaRepositoryProvider,
      a_2<HistoryRepositoryInterface> historyRepositoryProvider,
      a_2<PreferencesRepositoryInterface> preferencesRepositoryProvider,
      a_2<RemoteConfigRepositoryInterface> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.synchroDataSourceProvider = synchroDataSourceProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.infoTrafficRepositoryProvider = infoTrafficRepositoryProvider;
    this.entranceRepositoryProvider = entranceRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.communicationRepositoryProvider = communicationRepositoryProvider;
    this.keyCloackRepositoryProvider = keyCloackRepositoryProvider;
    this.hceRepositoryProvider = hceRepositoryProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.stopPointRepositoryProvider = stopPointRepositoryProvider;
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.stopAreaRepositoryProvider = stopAreaRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public SplashRepository get() {
    // Arguments are evaluated left to right, so providers are queried in declaration order, from
    // the Context first to remote configuration last. If any get() throws, the later providers are
    // not queried and no SplashRepository is created. Every call fetches all nineteen dependencies
    // again, so whether instances are shared between calls depends only on what each provider
    // returns.
    return createSplashRepository(contextProvider.get(), synchroDataSourceProvider.get(), favoriteRepositoryProvider.get(), alertRepositoryProvider.get(), systemRepositoryProvider.get(), infoTrafficRepositoryProvider.get(), entranceRepositoryProvider.get(), localisationRepositoryProvider.get(), communicationRepositoryProvider.get(), keyCloackRepositoryProvider.get(), hceRepositoryProvider.get(), bikeStationRepositoryProvider.get(), stopPointRepositoryProvider.get(), lineRepositoryProvider.get(), poiRepositoryProvider.get(), stopAreaRepositoryProvider.get(), historyRepositoryProvider.get(), preferencesRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Static, so code that already holds the nineteen dependencies can build a SplashRepository
   * without going through the factory. All nineteen parameter types differ, so passing them in the
   * wrong position fails to compile instead of silently wiring the wrong collaborator.
   */
  public static SplashRepository createSplashRepository(Context context, SynchroDataSourceInterface synchroDataSource, FavoriteRepositoryInterface favoriteRepository, AlertRepositoryInterface alertRepository, SystemRepositoryInterface systemRepository, InfoTrafficRepositoryInterface infoTrafficRepository, EntranceRepositoryInterface entranceRepository, LocalisationRepositoryInterface localisationRepository, CommunicationRepositoryInterface communicationRepository, KeyCloackRepositoryInterface keycloakRepository, HceRepositoryInterface hceRepository, BikeStationRepositoryInterface bikeStationRepository, StopPointRepositoryInterface stopPointRepository, LineRepositoryInterface lineRepository, POIRepositoryInterface poiRepository, StopAreaRepositoryInterface stopAreaRepository, HistoryRepositoryInterface historyRepository, PreferencesRepositoryInterface preferencesRepository, RemoteConfigRepositoryInterface remoteConfigRepository) {
    // Arguments go to the constructor in exactly the order received. This method adds no checks,
    // defaults or null handling of its own.
    return new SplashRepository(context, synchroDataSource, favoriteRepository, alertRepository, systemRepository, infoTrafficRepository, entranceRepository, localisationRepository, communicationRepository, keycloakRepository, hceRepository, bikeStationRepository, stopPointRepository, lineRepository, poiRepository, stopAreaRepository, historyRepository, preferencesRepository, remoteConfigRepository);
  }
}
