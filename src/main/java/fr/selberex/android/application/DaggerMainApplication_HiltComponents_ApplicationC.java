/*
 * Builds the app's object graph for Hilt. The application-level component keeps twelve singletons,
 * each created on first use, and builds every other repository afresh on each request. A nested
 * activity-level component turns those bindings into view-model assisted factories keyed by class
 * name, and a fragment-level component reuses that activity's map. Setup must go in order:
 * builder() needs an ApplicationContextModule before build(), and then injectMainApplication fills
 * the application's fields. Retained, activity and fragment components are then opened in that
 * nesting order, and each inner class reads outer state through its enclosing instance. Lazily
 * created Provider objects dispatch through integer ids in SwitchingProvider and
 * ActivitySwitchingProvider, so each id used in a getter must match its case in the switch.
 */
package fr.selberex.android.application;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import eu.zensarel.rceandroidlibrary.RCE;

import fr.selberex.android.activity.hce.HCEActivity;
import fr.selberex.android.activity.home.HomeActivity;
import fr.selberex.android.activity.home.HomeActivity_MembersInjector;
import fr.selberex.android.activity.home.HomeViewModel_AssistedFactory;
import fr.selberex.android.activity.home.HomeViewModel_AssistedFactory_Factory;
import fr.selberex.android.activity.splashscreen.SplashScreenActivity;
import fr.selberex.android.activity.splashscreen.SplashScreenViewModel_AssistedFactory;
import fr.selberex.android.activity.splashscreen.SplashScreenViewModel_AssistedFactory_Factory;
import fr.selberex.android.datasource.EntranceLocalDataSource;
import fr.selberex.android.datasource.GeometryLocalDataSource;
import fr.selberex.android.datasource.HistoryLocalDataSource;
import fr.selberex.android.datasource.LineEntranceLocalDataSource;
import fr.selberex.android.datasource.LineLocalDataSource;
import fr.selberex.android.datasource.MessageLocalDataSource;
import fr.selberex.android.datasource.POILocalDataSource;
import fr.selberex.android.datasource.ParkingNetworkDataSource;
import fr.selberex.android.datasource.StopAreaLocalDataSource;
import fr.selberex.android.datasource.StopPointLocalDataSource;
import fr.selberex.android.datasource.SynchroDataSource;
import fr.selberex.android.datasource.UnavailableEntranceDataSource;
import fr.selberex.android.fragment.account.AccountFragment;
import fr.selberex.android.fragment.account.AccountViewModel_AssistedFactory;
import fr.selberex.android.fragment.account.AccountViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.alert.AlertParamFragment;
import fr.selberex.android.fragment.alert.AlertViewModel_AssistedFactory;
import fr.selberex.android.fragment.alert.AlertViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.app_bar.AppBarFragment;
import fr.selberex.android.fragment.bike.BikeFragment;
import fr.selberex.android.fragment.bike.BikeViewModel_AssistedFactory;
import fr.selberex.android.fragment.bike.BikeViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.changeMail.ChangeMailFragment;
import fr.selberex.android.fragment.changeMail.ChangeMailViewModel_AssistedFactory;
import fr.selberex.android.fragment.changeMail.ChangeMailViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.communication.CommunicationFragment;
import fr.selberex.android.fragment.communication.CommunicationViewModel_AssistedFactory;
import fr.selberex.android.fragment.communication.CommunicationViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.connection.ConnectionFragment;
import fr.selberex.android.fragment.connection.ConnectionViewModel_AssistedFactory;
import fr.selberex.android.fragment.connection.ConnectionViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.displayMode.DisplayModeFragment;
import fr.selberex.android.fragment.displayMode.DisplayModeViewModel_AssistedFactory;
import fr.selberex.android.fragment.displayMode.DisplayModeViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.favorite.DeleteFavoriteDialogFragment;
import fr.selberex.android.fragment.favorite.DeleteFavoriteViewModel_AssistedFactory;
import fr.selberex.android.fragment.favorite.DeleteFavoriteViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.favorite.FavoriteFragment;
import fr.selberex.android.fragment.favorite.FavoriteViewModel_AssistedFactory;
import fr.selberex.android.fragment.favorite.FavoriteViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.basket.HceBasketFragment;
import fr.selberex.android.fragment.hce.basket.HceBasketViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.basket.HceBasketViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.buyTicketsHCE.BuyTicketsHCEFragment;
import fr.selberex.android.fragment.hce.buyTicketsHCE.BuyTicketsHCEViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.buyTicketsHCE.BuyTicketsHCEViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.coupon.AddCouponHceFragment;
import fr.selberex.android.fragment.hce.coupon.AddCouponHceViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.coupon.AddCouponHceViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.current.card.CurrentTitleHceFragment;
import fr.selberex.android.fragment.hce.current.card.CurrentTitleHceViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.current.card.CurrentTitleHceViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.current.current.CurrentTitleFragment;
import fr.selberex.android.fragment.hce.current.current.CurrentTitleViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.current.current.CurrentTitleViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.hcecard.HceCardFragment;
import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.hcecard.HceCardViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.history.HcePurchaseHistoryFragment;
import fr.selberex.android.fragment.hce.history.HcePurchaseHistoryViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.history.HcePurchaseHistoryViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.payment.PaymentHceFragment;
import fr.selberex.android.fragment.hce.payment.PaymentHceViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.payment.PaymentHceViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.payment.error.PaymentStateHceErrorFragment;
import fr.selberex.android.fragment.hce.payment.error.PaymentStateHceErrorViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.payment.error.PaymentStateHceErrorViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.payment.progress.PaymentStateHceProgressFragment;
import fr.selberex.android.fragment.hce.payment.progress.PaymentStateHceProgressViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.payment.progress.PaymentStateHceProgressViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.payment.success.PaymentStateHceSuccessFragment;
import fr.selberex.android.fragment.hce.payment.success.PaymentStateHceSuccessViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.payment.success.PaymentStateHceSuccessViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.payment.webview.PaymentStateHceWebViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.payment.webview.PaymentStateHceWebViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.payment.webview.PaymentStateHceWebviewFragment;
import fr.selberex.android.fragment.hce.tickets.TicketsFragment;
import fr.selberex.android.fragment.hce.tickets.TicketsViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.tickets.TicketsViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.hce.welcome.WelcomeViewModel_AssistedFactory;
import fr.selberex.android.fragment.hce.welcome.WelcomeViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.historical.HistoricalFragment;
import fr.selberex.android.fragment.historical.HistoricalViewModel_AssistedFactory;
import fr.selberex.android.fragment.historical.HistoricalViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.information.InformationFragment;
import fr.selberex.android.fragment.information.InformationViewModel_AssistedFactory;
import fr.selberex.android.fragment.information.InformationViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.journey.AddJourneyFavoriteDialogFragment;
import fr.selberex.android.fragment.journey.AddJourneyFavoriteViewModel_AssistedFactory;
import fr.selberex.android.fragment.journey.AddJourneyFavoriteViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.journey.JourneyFormFragment;
import fr.selberex.android.fragment.journey.JourneyViewModel_AssistedFactory;
import fr.selberex.android.fragment.journey.JourneyViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.journeySummary.JourneySummaryFragment;
import fr.selberex.android.fragment.journeySummary.JourneySummaryViewModel_AssistedFactory;
import fr.selberex.android.fragment.journeySummary.JourneySummaryViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.journeysteps.JourneyStepsFragment;
import fr.selberex.android.fragment.journeysteps.JourneyStepsViewModel_AssistedFactory;
import fr.selberex.android.fragment.journeysteps.JourneyStepsViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.language.LanguageFragment;
import fr.selberex.android.fragment.language.LanguageFragmentHeader;
import fr.selberex.android.fragment.language.LanguageViewModel_AssistedFactory;
import fr.selberex.android.fragment.language.LanguageViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.legalNotice.LegalNoticeFragment;
import fr.selberex.android.fragment.legalNotice.LegalNoticeViewModel_AssistedFactory;
import fr.selberex.android.fragment.legalNotice.LegalNoticeViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.linesmapping.LinesMappingFragment;
import fr.selberex.android.fragment.linesmapping.LinesMappingViewModel_AssistedFactory;
import fr.selberex.android.fragment.linesmapping.LinesMappingViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.logout.LogoutFragment;
import fr.selberex.android.fragment.logout.LogoutViewModel_AssistedFactory;
import fr.selberex.android.fragment.logout.LogoutViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.map.MapFragment;
import fr.selberex.android.fragment.map.MapViewModel_AssistedFactory;
import fr.selberex.android.fragment.map.MapViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.menu.MenuFragment;
import fr.selberex.android.fragment.menu.MenuViewModel_AssistedFactory;
import fr.selberex.android.fragment.menu.MenuViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.garnetia.GarneTiaFragment;
import fr.selberex.android.fragment.garnetia.GarneTiaResultFragment;
import fr.selberex.android.fragment.garnetia.GarneTiaResultViewModel_AssistedFactory;
import fr.selberex.android.fragment.garnetia.GarneTiaResultViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.garnetia.GarneTiaViewModel_AssistedFactory;
import fr.selberex.android.fragment.garnetia.GarneTiaViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.parkingride.ParkingRideFragment;
import fr.selberex.android.fragment.parkingride.ParkingRideViewModel_AssistedFactory;
import fr.selberex.android.fragment.parkingride.ParkingRideViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.performance.PerformanceFragment;
import fr.selberex.android.fragment.performance.PerformanceViewModel_AssistedFactory;
import fr.selberex.android.fragment.performance.PerformanceViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.planOptions.PlanOptionsFragment;
import fr.selberex.android.fragment.planOptions.PlanOptionsViewModel_AssistedFactory;
import fr.selberex.android.fragment.planOptions.PlanOptionsViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.prehome.PreHomeFragment;
import fr.selberex.android.fragment.prehome.PreHomeViewModel_AssistedFactory;
import fr.selberex.android.fragment.prehome.PreHomeViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.rce.contracts.ContractsViewModel_AssistedFactory;
import fr.selberex.android.fragment.rce.contracts.ContractsViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.resetPassword.ResetPasswordFragment;
import fr.selberex.android.fragment.resetPassword.ResetPasswordViewModel_AssistedFactory;
import fr.selberex.android.fragment.resetPassword.ResetPasswordViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.schedule.ScheduleFragment;
import fr.selberex.android.fragment.schedule.ScheduleViewModel_AssistedFactory;
import fr.selberex.android.fragment.schedule.ScheduleViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.search.SearchFragment;
import fr.selberex.android.fragment.search.SearchViewModel_AssistedFactory;
import fr.selberex.android.fragment.search.SearchViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.settingtime.SettingTimeFragment;
import fr.selberex.android.fragment.settingtime.TimeSettingViewModel_AssistedFactory;
import fr.selberex.android.fragment.settingtime.TimeSettingViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.signin.SignInFragment;
import fr.selberex.android.fragment.signin.SignInViewModel_AssistedFactory;
import fr.selberex.android.fragment.signin.SignInViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.signup.SignUpFragment;
import fr.selberex.android.fragment.signup.SignUpViewModel_AssistedFactory;
import fr.selberex.android.fragment.signup.SignUpViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.subwayaccess.SubwayAccessFragment;
import fr.selberex.android.fragment.subwayaccess.SubwayAccessViewModel_AssistedFactory;
import fr.selberex.android.fragment.subwayaccess.SubwayAccessViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.system.SystemFragment;
import fr.selberex.android.fragment.system.SystemViewModel_AssistedFactory;
import fr.selberex.android.fragment.system.SystemViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.tad.TadFragment;
import fr.selberex.android.fragment.tad.TadViewModel_AssistedFactory;
import fr.selberex.android.fragment.tad.TadViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.trafficinfo.TrafficInfoFragment;
import fr.selberex.android.fragment.trafficinfo.TrafficInfoViewModel_AssistedFactory;
import fr.selberex.android.fragment.trafficinfo.TrafficInfoViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.tutorial.TutorialContainerFragment;
import fr.selberex.android.fragment.tutorial.TutorialContainerViewModel_AssistedFactory;
import fr.selberex.android.fragment.tutorial.TutorialContainerViewModel_AssistedFactory_Factory;
import fr.selberex.android.fragment.tutorial.TutorialFragment;
import fr.selberex.android.fragment.tutorial.TutorialViewModel_AssistedFactory;
import fr.selberex.android.fragment.tutorial.TutorialViewModel_AssistedFactory_Factory;
import fr.selberex.android.passeasy.data.providers.RCEProvider;
import fr.selberex.android.passeasy.data.providers.RCEProvider_GetInstanceFactory;
import fr.selberex.android.passeasy.data.repository.SessionRepositoryImp;
import fr.selberex.android.passeasy.data.repository.SessionRepositoryImp_Factory;
import fr.selberex.android.passeasy.data.repository.SessionRepositoryImp_MembersInjector;
import fr.selberex.android.passeasy.domain.repositories.SessionRepository;
import fr.selberex.android.passeasy.presentation.activities.BasketActivity;
import fr.selberex.android.passeasy.presentation.activities.ChargeActivity;
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity;
import fr.selberex.android.passeasy.presentation.activities.ExpiredContractsActivity;
import fr.selberex.android.passeasy.presentation.activities.HistoriqueActivity;
import fr.selberex.android.passeasy.presentation.activities.PaymentActivity;
import fr.selberex.android.passeasy.presentation.activities.ProfilsActivity;
import fr.selberex.android.passeasy.presentation.activities.ReadActivity;
import fr.selberex.android.passeasy.presentation.activities.ReadActivity_MembersInjector;
import fr.selberex.android.passeasy.presentation.activities.SaleablesActivity;
import fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeViewModel_AssistedFactory;
import fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeViewModel_AssistedFactory_Factory;
import fr.selberex.android.passeasy.presentation.models.basket.BasketViewModel_AssistedFactory;
import fr.selberex.android.passeasy.presentation.models.basket.BasketViewModel_AssistedFactory_Factory;
import fr.selberex.android.passeasy.presentation.models.historique.HistoriqueViewModel_AssistedFactory;
import fr.selberex.android.passeasy.presentation.models.historique.HistoriqueViewModel_AssistedFactory_Factory;
import fr.selberex.android.passeasy.presentation.models.payment.PaymentViewModel_AssistedFactory;
import fr.selberex.android.passeasy.presentation.models.payment.PaymentViewModel_AssistedFactory_Factory;
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel_AssistedFactory;
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel_AssistedFactory_Factory;
import fr.selberex.android.passeasy.presentation.models.saleables.SaleablesViewModel_AssistedFactory;
import fr.selberex.android.passeasy.presentation.models.saleables.SaleablesViewModel_AssistedFactory_Factory;
import fr.selberex.android.repository.account.AccountRepository;
import fr.selberex.android.repository.address_repository.AddressRepository;
import fr.selberex.android.repository.alert.AlertRepository;
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepository;
import fr.selberex.android.repository.bike.BikeNetworkDataSource;
import fr.selberex.android.repository.bike.BikeStationRepository;
import fr.selberex.android.repository.codechallenge.CodeChallengeGenerator;
import fr.selberex.android.repository.codechallenge.KeyCloackNetworkDataSource;
import fr.selberex.android.repository.codechallenge.KeyCloackRepository;
import fr.selberex.android.repository.communication.CommunicationDataSource;
import fr.selberex.android.repository.communication.CommunicationRepository;
import fr.selberex.android.repository.crashlytics.CrashlyticsRepository;
import fr.selberex.android.repository.database.DatabaseRepository;
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepository;
import fr.selberex.android.repository.entrance.EntranceRepository;
import fr.selberex.android.repository.favorite.FavoriteDataSource;
import fr.selberex.android.repository.favorite.FavoriteRepository;
import fr.selberex.android.repository.geometry.GeometryRepository;
import fr.selberex.android.repository.hce.HceRepository;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.history.HistoryRepository;
import fr.selberex.android.repository.infoTraffic.InfoTrafficNetworkDataSource;
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepository;
import fr.selberex.android.repository.journey.JourneyNetworkDataSource;
import fr.selberex.android.repository.journey.JourneyRepository;
import fr.selberex.android.repository.line.LineRepository;
import fr.selberex.android.repository.localisation.LocalisationRepository;
import fr.selberex.android.repository.mapmarker.MapMarkerRepository;
import fr.selberex.android.repository.message.MessagesRepository;
import fr.selberex.android.repository.network.NetworkRepository;
import fr.selberex.android.repository.nfc.NFCRepository;
import fr.selberex.android.repository.parking.ParkingRepository;
import fr.selberex.android.repository.parking.ParkingRepositoryInterface;
import fr.selberex.android.repository.passeasy.PassEasyRepository;
import fr.selberex.android.repository.performance.PerformanceRepository;
import fr.selberex.android.repository.places.PlaceNetworkDataSource;
import fr.selberex.android.repository.places.PlacesRepository;
import fr.selberex.android.repository.poi.POIOptionDataSource;
import fr.selberex.android.repository.poi.POIRepository;
import fr.selberex.android.repository.poi.POITypeRepository;
import fr.selberex.android.repository.preferences.PreferencesRepository;
import fr.selberex.android.repository.productlocalization.ProductLocalizationDataSource;
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepository;
import fr.selberex.android.repository.rce.RceRepository;
import fr.selberex.android.repository.rce.RceRepositoryInterface;
import fr.selberex.android.repository.rce.ReadCardScriptRepository;
import fr.selberex.android.repository.realtimedb.RealTimeRepository;
import fr.selberex.android.repository.realtimedb.RealTimeRepositoryInterface;
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepository;
import fr.selberex.android.repository.resources.ResourcesRepository;
import fr.selberex.android.repository.settingTime.TimeSettingRepository;
import fr.selberex.android.repository.splashscreen.SplashRepository;
import fr.selberex.android.repository.stop_area.StopAreaRepository;
import fr.selberex.android.repository.stop_point.StopPointRepository;
import fr.selberex.android.repository.stop_schedule.NextDeparturesNetworkDataSource;
import fr.selberex.android.repository.stop_schedule.StopScheduleRepository;
import fr.selberex.android.repository.system.SystemRepository;
import fr.selberex.android.repository.system.SystemRepositoryInterface;
import fr.selberex.android.repository.tad.TadAuthNetworkDataSource;
import fr.selberex.android.repository.tad.TadAuthRepository;
import fr.selberex.android.repository.webview.WebViewRepository;
import fr.selberex.android.usecase.KeyboardUseCase;
import fr.selberex.android.usecase.PermissionsUseCase;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level component. Its state is the two constructor arguments, 43 provider fields that
 * start null, and 12 singleton holders that start as MemoizedSentinel. The 43 provider fields line
 * up one-to-one with SwitchingProvider ids 0 to 42. Nested classes reach this state through
 * DaggerMainApplication_HiltComponents_ApplicationC.this, so one application component serves
 * every activity and fragment component built from it.
 */
public final class DaggerMainApplication_HiltComponents_ApplicationC extends MainApplication_HiltComponents.ApplicationC {
  /**
   * Each provider field stays null until its getter first runs, then holds a SwitchingProvider for
   * one id. The fields are volatile so a provider written by one thread is seen fully built by
   * others, but the getters take no lock. Two threads can therefore each create a provider with
   * the same id, and the last write wins; both objects dispatch to the same method.
   */
  private volatile Provider<PlacesRepository> placesRepositoryProvider;
  private volatile Provider<POIRepository> poiRepositoryProvider;
  private volatile Provider<WebViewRepository> webViewRepositoryProvider;
  private volatile Provider<NFCRepository> nfcRepositoryProvider;
  private volatile Provider<RCE> rceProvider;
  private volatile Provider<CommunicationRepository> communicationRepositoryProvider;
  private volatile Provider<POITypeRepository> poiTypeRepositoryProvider;
  private volatile Provider<InfoTrafficRepository> infoTrafficRepositoryProvider;
  private volatile Provider<TimeSettingRepository> timeSettingRepositoryProvider;
  private volatile Provider<StopPointRepository> stopPointRepositoryProvider;
  private volatile Provider<StopScheduleRepository> stopScheduleRepositoryProvider;
  private volatile Provider<ParkingRepositoryInterface> parkingRepositoryInterfaceProvider;
  private volatile Provider<JourneyRepository> journeyRepositoryProvider;
  private volatile Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;
  private volatile Provider<LocalisationRepository> localisationRepositoryProvider;
  private volatile Provider<PassEasyRepository> passEasyRepositoryProvider;
  private volatile Provider<SystemRepositoryInterface> systemRepositoryInterfaceProvider;
  private volatile Provider<HistoryRepository> historyRepositoryProvider;
  private volatile Provider<Context> contextProvider;
  private volatile Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private volatile Provider<GeometryRepository> geometryRepositoryProvider;
  private volatile Provider<MapMarkerRepository> mapMarkerRepositoryProvider;
  private volatile Provider<StopAreaRepository> stopAreaRepositoryProvider;
  private volatile Provider<AddressRepository> addressRepositoryProvider;
  private volatile Provider<EntranceRepository> entranceRepositoryProvider;
  private volatile Provider<SplashRepository> splashRepositoryProvider;
  private volatile Provider<LineEntranceLocalDataSource> lineEntranceLocalDataSourceProvider;
  private volatile Provider<PerformanceRepository> performanceRepositoryProvider;
  private volatile Provider<TadAuthRepository> tadAuthRepositoryProvider;
  private volatile Provider<KeyCloackRepository> keyCloackRepositoryProvider;
  private volatile Provider<NetworkRepository> networkRepositoryProvider;
  private volatile Provider<PreferencesRepository> preferencesRepositoryProvider;
  private volatile Provider<HceRepositoryInterface> hceRepositoryInterfaceProvider;
  private volatile Provider<AccountRepository> accountRepositoryProvider;
  private volatile Provider<ProductLocalizationRepository> productLocalizationRepositoryProvider;
  private volatile Provider<FavoriteRepository> favoriteRepositoryProvider;
  private volatile Provider<LineRepository> lineRepositoryProvider;
  private volatile Provider<ElevatorWarningRepository> elevatorWarningRepositoryProvider;
  private volatile Provider<MessagesRepository> messagesRepositoryProvider;
  private volatile Provider<AlertRepository> alertRepositoryProvider;
  private volatile Provider<SessionRepository> sessionRepositoryProvider;
  private volatile Provider<RceRepositoryInterface> rceRepositoryInterfaceProvider;
  private volatile Provider<BikeStationRepository> bikeStationRepositoryProvider;

  // Singleton holders, filled lazily with double-checked locking
  private volatile Object keyCloackRepository = new MemoizedSentinel();
  private volatile Object realTimeRepositoryInterface = new MemoizedSentinel();
  private volatile Object hceRepositoryInterface = new MemoizedSentinel();
  private volatile Object systemRepositoryInterface = new MemoizedSentinel();
  private volatile Object splashRepository = new MemoizedSentinel();
  private volatile Object productLocalizationRepository = new MemoizedSentinel();
  private volatile Object elevatorWarningRepository = new MemoizedSentinel();
  /**
   * Holds the single RCE instance once rce() has run. Until then the sentinel is both the "not yet
   * built" marker and the lock object for that build.
   */
  private volatile Object rce = new MemoizedSentinel();
  private volatile Object rceRepositoryInterface = new MemoizedSentinel();
  private volatile Object sessionRepository = new MemoizedSentinel();
  private volatile Object parkingRepositoryInterface = new MemoizedSentinel();
  private volatile Object journeyRepository = new MemoizedSentinel();

  /**
   * Source of both the Context and the Application used throughout. Every constructor below that
   * takes a Context reads it through ApplicationContextModule_ProvideContextFactory on this
   * module, so the field must be set in the constructor before any getter runs.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Used only by rce() to obtain the RCE instance. Builder.build() always supplies one, creating a
   * new RCEProvider when none was set.
   */
  private final RCEProvider rceProviderInstance;

  /**
   * Lazily creates the provider for id 28, which maps to localisationRepository(). Reading the
   * volatile field once into a local avoids a second volatile read and returns exactly the object
   * checked. Because LocalisationRepository is not memoized, each get() on this provider builds a
   * new one from the application Context.
   */
  private Provider<LocalisationRepository> localisationRepositoryProvider() {
    Provider<LocalisationRepository> provider = localisationRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(28);
      localisationRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 24. Each get() reaches stopScheduleRepository(), which builds a
   * StopScheduleRepository over a fresh NextDeparturesNetworkDataSource, so callers never share
   * one.
   */
  private Provider<StopScheduleRepository> stopScheduleRepositoryProvider() {
    Provider<StopScheduleRepository> provider = stopScheduleRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(24);
      stopScheduleRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Builds a new MapMarkerRepository on each call. Seven of its eight arguments are new objects
   * per call, each with its own local data source. The parking argument is the shared
   * ParkingRepositoryInterface singleton, so every MapMarkerRepository sees the same parking
   * state.
   */
  private MapMarkerRepository mapMarkerRepository() {
    return new MapMarkerRepository(stopAreaRepository(), stopPointRepository(), poiRepository(), parkingRepositoryInterface(), entranceRepository(), poiTypeRepository(), bikeStationRepository(), lineEntranceLocalDataSource());
  }

  /**
   * Builds a new data source per call over the application Context. systemRepository() and
   * splashRepository() each call this, so they hold distinct SynchroDataSource objects.
   */
  private SynchroDataSource synchroDataSource() {
    return new SynchroDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 35. Its get() builds a whole new MapMarkerRepository graph each time (see
   * mapMarkerRepository), which is the cost paid whenever MapViewModel's factory pulls a value
   * from it.
   */
  private Provider<MapMarkerRepository> mapMarkerRepositoryProvider() {
    Provider<MapMarkerRepository> provider = mapMarkerRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(35);
      mapMarkerRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Constructor of the concrete type bound to SystemRepositoryInterface. The arguments are
   * evaluated left to right, so Context, then a new SynchroDataSource, then a new
   * DatabaseRepository. Callers wanting the shared instance must go through
   * systemRepositoryInterface(); calling this directly gives an unshared copy.
   */
  private SystemRepository systemRepository() {
    return new SystemRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), synchroDataSource(), databaseRepository());
  }

  /**
   * New per call. Only infoTrafficRepository() uses it, so each InfoTrafficRepository gets its own
   * MessageLocalDataSource.
   */
  private MessageLocalDataSource messageLocalDataSource() {
    return new MessageLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Returns one SystemRepository for the component's lifetime. Example: on the first call the
   * field holds sentinel S, so the thread locks S, re-reads the field, still finds S, builds the
   * repository and stores it. On a later call the field holds the repository, instanceof fails,
   * and the method returns without locking.
   */
  private SystemRepositoryInterface systemRepositoryInterface() {
    // A single volatile read. All later checks use this local, so a concurrent write between the
    // test and the return cannot mix two values.
    Object local = systemRepositoryInterface;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself. Each holder field has its own sentinel, so
      // building this singleton does not block threads building a different one.
      synchronized (local) {
        // Re-reads inside the lock. A thread that waited on S while another finished the build now
        // sees the finished object and skips building a second one.
        local = systemRepositoryInterface;
        if (local instanceof MemoizedSentinel) {
          local = systemRepository();
          // Dagger's DoubleCheck.reentrantCheck returns the new value when the field still holds
          // the sentinel. If a recursive call already stored a different object during
          // systemRepository(), it throws IllegalStateException instead of silently replacing it.
          systemRepositoryInterface = DoubleCheck.reentrantCheck(systemRepositoryInterface, local);
        }
      }
    }
    return (SystemRepositoryInterface) local;
  }

  /**
   * Not memoized: each call and each get() on provider id 9 builds a separate MessagesRepository
   * over the application Context.
   */
  private MessagesRepository messagesRepository() {
    return new MessagesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 30. Unlike most ids, its get() returns the memoized SystemRepository, so every
   * view model factory holding it shares one instance.
   */
  private Provider<SystemRepositoryInterface> systemRepositoryInterfaceProvider() {
    Provider<SystemRepositoryInterface> provider = systemRepositoryInterfaceProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(30);
      systemRepositoryInterfaceProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 9. It is passed to many view model factories, including JourneySteps, Alert,
   * Schedule, Map and Favorite, and each get() yields a new MessagesRepository.
   */
  private Provider<MessagesRepository> messagesRepositoryProvider() {
    Provider<MessagesRepository> provider = messagesRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(9);
      messagesRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * The network data source is created inline with no arguments, so each TadAuthRepository has its
   * own TadAuthNetworkDataSource.
   */
  private TadAuthRepository tadAuthRepository() {
    return new TadAuthRepository(new TadAuthNetworkDataSource());
  }

  /**
   * New per call over the application Context. It is reached through provider id 17 by the Charge,
   * Read and TutorialContainer view model factories.
   */
  private NFCRepository nfcRepository() {
    return new NFCRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 42, the highest id in SwitchingProvider. Only TadViewModel's factory uses it.
   */
  private Provider<TadAuthRepository> tadAuthRepositoryProvider() {
    Provider<TadAuthRepository> provider = tadAuthRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(42);
      tadAuthRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 17. Each get() returns a new NFCRepository.
   */
  private Provider<NFCRepository> nfcRepositoryProvider() {
    Provider<NFCRepository> provider = nfcRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(17);
      nfcRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. GarneTia, GarneTiaResult, Favorite and TimeSetting view models each obtain their
   * own instance through provider id 22.
   */
  private TimeSettingRepository timeSettingRepository() {
    return new TimeSettingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call over the application Context. Several factories take provider id 1, and each
   * get() on it yields a distinct NetworkRepository.
   */
  private NetworkRepository networkRepository() {
    return new NetworkRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 22; see timeSettingRepository() for what get() builds.
   */
  private Provider<TimeSettingRepository> timeSettingRepositoryProvider() {
    Provider<TimeSettingRepository> provider = timeSettingRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(22);
      timeSettingRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Only way to get a Builder, since its constructor is private. The builder must receive an
   * ApplicationContextModule before build() or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider for id 1. It is shared by the Account, AddCouponHce, Basket, BuyTicketsHCE, Logout,
   * Connection, HceBasket, HceCard and Read factories.
   */
  private Provider<NetworkRepository> networkRepositoryProvider() {
    Provider<NetworkRepository> provider = networkRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(1);
      networkRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Unscoped wrapper. Each call builds a new WebViewRepository that shares the singleton
   * KeyCloackRepository but gets a new PreferencesRepository of its own.
   */
  private WebViewRepository webViewRepository() {
    return new WebViewRepository(keyCloackRepository(), preferencesRepository());
  }

  /**
   * New per call over the application Context. Account and Logout view models reach it through
   * provider id 4.
   */
  private AccountRepository accountRepository() {
    return new AccountRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call. Its only caller is poiRepository(), so each POIRepository has its own local data
   * source.
   */
  private POILocalDataSource poiLocalDataSource() {
    return new POILocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 16. ResetPassword, SignIn, SignUp and ChangeMail view model factories pull
   * WebViewRepository instances from it, one new instance per get().
   */
  private Provider<WebViewRepository> webViewRepositoryProvider() {
    Provider<WebViewRepository> provider = webViewRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(16);
      webViewRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 4; see accountRepository().
   */
  private Provider<AccountRepository> accountRepositoryProvider() {
    Provider<AccountRepository> provider = accountRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(4);
      accountRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. Its only caller is poiTypeRepository().
   */
  private POIOptionDataSource poiOptionDataSource() {
    return new POIOptionDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Fills the three fields of MainApplication in this order. hceRepositoryInterface() runs first
   * and creates the KeyCloackRepository and RealTimeRepositoryInterface singletons.
   * splashRepository() then reuses those same singletons. The PreferencesRepository put into the
   * application is a fresh instance, separate from those held inside HceRepository and
   * SplashRepository.
   */
  private MainApplication injectMainApplicationMembers(MainApplication instance) {
    MainApplication_MembersInjector.injectHceRepository(instance, hceRepositoryInterface());
    MainApplication_MembersInjector.injectPreferencesRepository(instance, preferencesRepository());
    MainApplication_MembersInjector.injectSplashRepository(instance, splashRepository());
    return instance;
  }

  /**
   * New per call. Only MapViewModel's factory reaches it, through provider id 37.
   */
  private AddressRepository addressRepository() {
    return new AddressRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Wraps a new POILocalDataSource each call. POIRepository is not memoized, so map markers,
   * splash, bike, parking-ride and favorite code each get separate instances.
   */
  private POIRepository poiRepository() {
    return new POIRepository(poiLocalDataSource());
  }

  /**
   * Field injection after construction. The RceRepositoryInterface singleton is set on the
   * instance before sessionRepository() stores it, so no caller sees a SessionRepositoryImp
   * without its RceRepository field.
   */
  private SessionRepositoryImp injectSessionRepositoryImp(SessionRepositoryImp instance) {
    SessionRepositoryImp_MembersInjector.injectRceRepository(instance, rceRepositoryInterface());
    return instance;
  }

  /**
   * Provider for id 37; see addressRepository().
   */
  private Provider<AddressRepository> addressRepositoryProvider() {
    Provider<AddressRepository> provider = addressRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(37);
      addressRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 15. Each get() builds a new POIRepository over its own local data source.
   */
  private Provider<POIRepository> poiRepositoryProvider() {
    Provider<POIRepository> provider = poiRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(15);
      poiRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Each call builds a new FavoriteDataSource for the AlertRepository. Alert and favorite code
   * therefore never share a FavoriteDataSource object, even though both read over the same
   * application Context.
   */
  private AlertRepository alertRepository() {
    return new AlertRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), favoriteDataSource());
  }

  /**
   * Wraps a new POIOptionDataSource each call.
   */
  private POITypeRepository poiTypeRepository() {
    return new POITypeRepository(poiOptionDataSource());
  }

  /**
   * Provider for id 10. Alert, LinesMapping, SplashScreen, SubwayAccess, GarneTia, GarneTiaResult,
   * TrafficInfo, Favorite and Map factories each draw new AlertRepository instances from it.
   */
  private Provider<AlertRepository> alertRepositoryProvider() {
    Provider<AlertRepository> provider = alertRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(10);
      alertRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 20. SplashScreen, DisplayMode and PlanOptions view model factories use it, and
   * each get() returns a new POITypeRepository.
   */
  private Provider<POITypeRepository> poiTypeRepositoryProvider() {
    Provider<POITypeRepository> provider = poiTypeRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(20);
      poiTypeRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 32. Its get() returns the application Context straight from the module, not a
   * repository. Only HistoriqueViewModel's factory uses it.
   */
  private Provider<Context> contextProvider() {
    Provider<Context> provider = contextProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(32);
      contextProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. Its only caller is parkingRepository().
   */
  private ParkingNetworkDataSource parkingNetworkDataSource() {
    return new ParkingNetworkDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New repository with a new BikeNetworkDataSource on each call. The BikeStationRepository inside
   * a MapMarkerRepository and the one inside SplashRepository are therefore different objects.
   */
  private BikeStationRepository bikeStationRepository() {
    return new BikeStationRepository(new BikeNetworkDataSource());
  }

  /**
   * Concrete type bound to ParkingRepositoryInterface. Only parkingRepositoryInterface() should
   * call this so that the instance stays shared.
   */
  private ParkingRepository parkingRepository() {
    return new ParkingRepository(parkingNetworkDataSource());
  }

  /**
   * Provider for id 13. Bike, Favorite and Map factories each get a new BikeStationRepository per
   * get().
   */
  private Provider<BikeStationRepository> bikeStationRepositoryProvider() {
    Provider<BikeStationRepository> provider = bikeStationRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(13);
      bikeStationRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Returns one ParkingRepository for the component's lifetime, using the same sentinel-lock
   * scheme as systemRepositoryInterface(). mapMarkerRepository() calls this on every build, so all
   * map marker repositories share this one parking repository.
   */
  private ParkingRepositoryInterface parkingRepositoryInterface() {
    Object local = parkingRepositoryInterface;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = parkingRepositoryInterface;
        if (local instanceof MemoizedSentinel) {
          local = parkingRepository();
          parkingRepositoryInterface = DoubleCheck.reentrantCheck(parkingRepositoryInterface, local);
        }
      }
    }
    return (ParkingRepositoryInterface) local;
  }

  /**
   * New per call. Its only caller is communicationRepository().
   */
  private CommunicationDataSource communicationDataSource() {
    return new CommunicationDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 25. Its get() returns the memoized ParkingRepository, so ParkingRide, Favorite
   * and Map factories all see one instance.
   */
  private Provider<ParkingRepositoryInterface> parkingRepositoryInterfaceProvider() {
    Provider<ParkingRepositoryInterface> provider = parkingRepositoryInterfaceProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(25);
      parkingRepositoryInterfaceProvider = provider;
    }
    return provider;
  }

  /**
   * Unscoped. Each call makes a new CommunicationRepository with its own data source,
   * MessagesRepository and PreferencesRepository; arguments are evaluated left to right.
   * SplashRepository holds one such copy, and provider id 19 hands out others.
   */
  private CommunicationRepository communicationRepository() {
    return new CommunicationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), communicationDataSource(), messagesRepository(), preferencesRepository());
  }

  /**
   * New per call over the application Context, reached through provider id 29 by HceCard and
   * Payment factories.
   */
  private PassEasyRepository passEasyRepository() {
    return new PassEasyRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 19. PreHome, Communication and Map factories use it.
   */
  private Provider<CommunicationRepository> communicationRepositoryProvider() {
    Provider<CommunicationRepository> provider = communicationRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(19);
      communicationRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 29; see passEasyRepository().
   */
  private Provider<PassEasyRepository> passEasyRepositoryProvider() {
    Provider<PassEasyRepository> provider = passEasyRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(29);
      passEasyRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 27. CrashlyticsRepository has no helper method: case 27 of the switch
   * constructs it directly with no arguments, one new object per get().
   */
  private Provider<CrashlyticsRepository> crashlyticsRepositoryProvider() {
    Provider<CrashlyticsRepository> provider = crashlyticsRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(27);
      crashlyticsRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call over the application Context. Only PerformanceViewModel's factory reaches it,
   * through provider id 41.
   */
  private PerformanceRepository performanceRepository() {
    return new PerformanceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call. Its only caller is systemRepository(), which runs once because
   * systemRepositoryInterface() memoizes the result.
   */
  private DatabaseRepository databaseRepository() {
    return new DatabaseRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 41; see performanceRepository().
   */
  private Provider<PerformanceRepository> performanceRepositoryProvider() {
    Provider<PerformanceRepository> provider = performanceRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(41);
      performanceRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Memoized with no constructor arguments, so the build cannot recurse into other singletons. The
   * lock on its own sentinel is held only for the constructor call.
   */
  private ElevatorWarningRepository elevatorWarningRepository() {
    Object local = elevatorWarningRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = elevatorWarningRepository;
        if (local instanceof MemoizedSentinel) {
          local = new ElevatorWarningRepository();
          elevatorWarningRepository = DoubleCheck.reentrantCheck(elevatorWarningRepository, local);
        }
      }
    }
    return (ElevatorWarningRepository) local;
  }

  /**
   * New repository over a new PlaceNetworkDataSource on each call. Search and Bike factories reach
   * it through id 14.
   */
  private PlacesRepository placesRepository() {
    return new PlacesRepository(new PlaceNetworkDataSource());
  }

  /**
   * Provider for id 8. Its get() returns the shared ElevatorWarningRepository, so every factory
   * that takes this provider sees one instance.
   */
  private Provider<ElevatorWarningRepository> elevatorWarningRepositoryProvider() {
    Provider<ElevatorWarningRepository> provider = elevatorWarningRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(8);
      elevatorWarningRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 14; see placesRepository().
   */
  private Provider<PlacesRepository> placesRepositoryProvider() {
    Provider<PlacesRepository> provider = placesRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(14);
      placesRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. Its only caller is entranceRepository().
   */
  private EntranceLocalDataSource entranceLocalDataSource() {
    return new EntranceLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Not memoized: each call creates a separate PreferencesRepository over the same application
   * Context. KeyCloack, Journey, ProductLocalization, Hce, WebView and Splash repositories and
   * MainApplication each hold their own object.
   */
  private PreferencesRepository preferencesRepository() {
    return new PreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds two data sources per call: an UnavailableEntranceDataSource with no arguments and an
   * EntranceLocalDataSource over the Context.
   */
  private EntranceRepository entranceRepository() {
    return new EntranceRepository(new UnavailableEntranceDataSource(), entranceLocalDataSource());
  }

  /**
   * Provider for id 2. It is one of the most widely passed providers, and each get() yields a new
   * PreferencesRepository.
   */
  private Provider<PreferencesRepository> preferencesRepositoryProvider() {
    Provider<PreferencesRepository> provider = preferencesRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(2);
      preferencesRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 38; see entranceRepository().
   */
  private Provider<EntranceRepository> entranceRepositoryProvider() {
    Provider<EntranceRepository> provider = entranceRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(38);
      entranceRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. Its only caller is productLocalizationRepository(), which runs it at most once
   * per component.
   */
  private ProductLocalizationDataSource productLocalizationDataSource() {
    return new ProductLocalizationDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call. alertRepository() and favoriteRepository() call it separately, so they never
   * share one FavoriteDataSource object.
   */
  private FavoriteDataSource favoriteDataSource() {
    return new FavoriteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Returns one ProductLocalizationRepository for the component's lifetime. Its data source and
   * preferences are built inside the lock on the first call only. ReadActivity injection and
   * ReadCardScriptRepository call this directly, and provider id 5 returns the same object.
   */
  private ProductLocalizationRepository productLocalizationRepository() {
    Object local = productLocalizationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = productLocalizationRepository;
        if (local instanceof MemoizedSentinel) {
          local = new ProductLocalizationRepository(productLocalizationDataSource(), preferencesRepository());
          productLocalizationRepository = DoubleCheck.reentrantCheck(productLocalizationRepository, local);
        }
      }
    }
    return (ProductLocalizationRepository) local;
  }

  /**
   * Unscoped; wraps a new FavoriteDataSource each call.
   */
  private FavoriteRepository favoriteRepository() {
    return new FavoriteRepository(favoriteDataSource());
  }

  /**
   * Provider for id 5. Payment, ticket and HCE view model factories that take it all see the one
   * memoized ProductLocalizationRepository.
   */
  private Provider<ProductLocalizationRepository> productLocalizationRepositoryProvider() {
    Provider<ProductLocalizationRepository> provider = productLocalizationRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(5);
      productLocalizationRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 6. Each get() gives a new FavoriteRepository.
   */
  private Provider<FavoriteRepository> favoriteRepositoryProvider() {
    Provider<FavoriteRepository> provider = favoriteRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(6);
      favoriteRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Returns the single RCE, obtained once from rceProviderInstance with the application Context
   * through RCEProvider_GetInstanceFactory. rceRepository() depends on this, so building
   * RceRepositoryInterface also builds RCE, with the RCE lock taken while the
   * RceRepositoryInterface lock is held.
   */
  private RCE rce() {
    Object local = rce;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rce;
        if (local instanceof MemoizedSentinel) {
          local = RCEProvider_GetInstanceFactory.getInstance(rceProviderInstance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rce = DoubleCheck.reentrantCheck(rce, local);
        }
      }
    }
    return (RCE) local;
  }

  /**
   * New repository over a new GeometryLocalDataSource on each call. LinesMapping and Map reach it
   * through id 34.
   */
  private GeometryRepository geometryRepository() {
    return new GeometryRepository(new GeometryLocalDataSource());
  }

  /**
   * Provider for id 18. Charge and Historique view model factories receive it, and get() returns
   * the shared RCE.
   */
  private Provider<RCE> rceProvider() {
    Provider<RCE> provider = rceProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(18);
      rceProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 34; see geometryRepository().
   */
  private Provider<GeometryRepository> geometryRepositoryProvider() {
    Provider<GeometryRepository> provider = geometryRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(34);
      geometryRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Concrete type bound to RceRepositoryInterface, wrapping the singleton RCE. Only
   * rceRepositoryInterface() should call this so the instance stays shared.
   */
  private RceRepository rceRepository() {
    return new RceRepository(rce());
  }

  /**
   * Concrete type bound to HceRepositoryInterface. Besides the Context and a new
   * PreferencesRepository, it takes the KeyCloackRepository and RealTimeRepositoryInterface
   * singletons. Building it can therefore create both of those on first use, locking their
   * sentinels while the HceRepositoryInterface lock is held.
   */
  private HceRepository hceRepository() {
    return new HceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), preferencesRepository(), keyCloackRepository(), realTimeRepositoryInterface());
  }

  /**
   * Returns one RceRepository for the component's lifetime. sessionRepository() reaches this
   * through injectSessionRepositoryImp, and ReadCardScriptRepository and provider id 12 reach it
   * directly.
   */
  private RceRepositoryInterface rceRepositoryInterface() {
    Object local = rceRepositoryInterface;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rceRepositoryInterface;
        if (local instanceof MemoizedSentinel) {
          local = rceRepository();
          rceRepositoryInterface = DoubleCheck.reentrantCheck(rceRepositoryInterface, local);
        }
      }
    }
    return (RceRepositoryInterface) local;
  }

  /**
   * Returns one HceRepository for the component's lifetime. MainApplication, HomeActivity,
   * ReadActivity, SplashRepository and provider id 3 all get this same instance.
   */
  private HceRepositoryInterface hceRepositoryInterface() {
    Object local = hceRepositoryInterface;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hceRepositoryInterface;
        if (local instanceof MemoizedSentinel) {
          local = hceRepository();
          hceRepositoryInterface = DoubleCheck.reentrantCheck(hceRepositoryInterface, local);
        }
      }
    }
    return (HceRepositoryInterface) local;
  }

  /**
   * Provider for id 12. Saleables, Basket, Payment and Read factories use it.
   */
  private Provider<RceRepositoryInterface> rceRepositoryInterfaceProvider() {
    Provider<RceRepositoryInterface> provider = rceRepositoryInterfaceProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(12);
      rceRepositoryInterfaceProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 3. Roughly twenty view model factories take it, and every get() returns the
   * one memoized HceRepository.
   */
  private Provider<HceRepositoryInterface> hceRepositoryInterfaceProvider() {
    Provider<HceRepositoryInterface> provider = hceRepositoryInterfaceProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(3);
      hceRepositoryInterfaceProvider = provider;
    }
    return provider;
  }

  /**
   * Concrete type bound to RealTimeRepositoryInterface. It holds a new RemoteConfigRepository that
   * is separate from the one SplashRepository gets.
   */
  private RealTimeRepository realTimeRepository() {
    return new RealTimeRepository(remoteConfigRepository());
  }

  /**
   * New per call. Its only caller is historyRepository().
   */
  private HistoryLocalDataSource historyLocalDataSource() {
    return new HistoryLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Returns one RealTimeRepository for the component's lifetime. It has no provider field and no
   * switch id, so the only route to it is hceRepository().
   */
  private RealTimeRepositoryInterface realTimeRepositoryInterface() {
    Object local = realTimeRepositoryInterface;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = realTimeRepositoryInterface;
        if (local instanceof MemoizedSentinel) {
          local = realTimeRepository();
          realTimeRepositoryInterface = DoubleCheck.reentrantCheck(realTimeRepositoryInterface, local);
        }
      }
    }
    return (RealTimeRepositoryInterface) local;
  }

  /**
   * Unscoped; wraps a new HistoryLocalDataSource each call.
   */
  private HistoryRepository historyRepository() {
    return new HistoryRepository(historyLocalDataSource());
  }

  /**
   * New per call over the application Context. RealTimeRepository, SplashRepository and the
   * JourneyViewModel, SubwayAccess and Menu factories each get separate instances.
   */
  private RemoteConfigRepository remoteConfigRepository() {
    return new RemoteConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Provider for id 31. Search and Historical factories use it.
   */
  private Provider<HistoryRepository> historyRepositoryProvider() {
    Provider<HistoryRepository> provider = historyRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(31);
      historyRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 33; see remoteConfigRepository().
   */
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider() {
    Provider<RemoteConfigRepository> provider = remoteConfigRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(33);
      remoteConfigRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Pairs a no-argument InfoTrafficNetworkDataSource with a new MessageLocalDataSource, both fresh
   * per call.
   */
  private InfoTrafficRepository infoTrafficRepository() {
    return new InfoTrafficRepository(new InfoTrafficNetworkDataSource(), messageLocalDataSource());
  }

  /**
   * Returns one SessionRepositoryImp for the component's lifetime. The stored object is fully
   * field-injected before the volatile write publishes it, because sessionRepositoryImp() runs
   * injection before returning.
   */
  private SessionRepository sessionRepository() {
    Object local = sessionRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sessionRepository;
        if (local instanceof MemoizedSentinel) {
          local = sessionRepositoryImp();
          sessionRepository = DoubleCheck.reentrantCheck(sessionRepository, local);
        }
      }
    }
    return (SessionRepository) local;
  }

  /**
   * Provider for id 21. Information, TrafficInfo, GarneTia, GarneTiaResult, Favorite and Map
   * factories use it.
   */
  private Provider<InfoTrafficRepository> infoTrafficRepositoryProvider() {
    Provider<InfoTrafficRepository> provider = infoTrafficRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(21);
      infoTrafficRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Two-step build: SessionRepositoryImp_Factory.newInstance() creates the object, then
   * injectSessionRepositoryImp sets its RceRepository. Skipping the second step would leave that
   * field unset.
   */
  private SessionRepositoryImp sessionRepositoryImp() {
    return injectSessionRepositoryImp(SessionRepositoryImp_Factory.newInstance());
  }

  /**
   * Returns one JourneyRepository for the component's lifetime. Its PreferencesRepository and
   * JourneyNetworkDataSource are created on the first call, inside the lock.
   */
  private JourneyRepository journeyRepository() {
    Object local = journeyRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = journeyRepository;
        if (local instanceof MemoizedSentinel) {
          local = new JourneyRepository(preferencesRepository(), new JourneyNetworkDataSource());
          journeyRepository = DoubleCheck.reentrantCheck(journeyRepository, local);
        }
      }
    }
    return (JourneyRepository) local;
  }

  /**
   * Provider for id 11. Saleables, Basket, Charge, Contracts, Payment, Historique and Read
   * factories all see the single SessionRepository.
   */
  private Provider<SessionRepository> sessionRepositoryProvider() {
    Provider<SessionRepository> provider = sessionRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(11);
      sessionRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 26. JourneySteps, Journey, Historical, Favorite and Map factories all receive
   * the single JourneyRepository.
   */
  private Provider<JourneyRepository> journeyRepositoryProvider() {
    Provider<JourneyRepository> provider = journeyRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(26);
      journeyRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Returns one SplashRepository for the component's lifetime; its constructor takes 19 arguments.
   * While this sentinel is locked, the build may take the systemRepositoryInterface,
   * keyCloackRepository, hceRepositoryInterface and realTimeRepositoryInterface locks in turn. The
   * other arguments are new unscoped objects made only during this first build.
   */
  private SplashRepository splashRepository() {
    Object local = splashRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = splashRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SplashRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), synchroDataSource(), favoriteRepository(), alertRepository(), systemRepositoryInterface(), infoTrafficRepository(), entranceRepository(), localisationRepository(), communicationRepository(), keyCloackRepository(), hceRepositoryInterface(),
              bikeStationRepository(), stopPointRepository(), lineRepository(), poiRepository(), stopAreaRepository(), historyRepository(), preferencesRepository(), remoteConfigRepository());
          splashRepository = DoubleCheck.reentrantCheck(splashRepository, local);
        }
      }
    }
    return (SplashRepository) local;
  }

  /**
   * Returns one KeyCloackRepository for the component's lifetime. Its network data source,
   * PreferencesRepository and CodeChallengeGenerator are each created once on the first call.
   * WebViewRepository, HceRepository, SplashRepository and provider id 0 all get this instance.
   */
  private KeyCloackRepository keyCloackRepository() {
    Object local = keyCloackRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = keyCloackRepository;
        if (local instanceof MemoizedSentinel) {
          local = new KeyCloackRepository(new KeyCloackNetworkDataSource(), preferencesRepository(), new CodeChallengeGenerator());
          keyCloackRepository = DoubleCheck.reentrantCheck(keyCloackRepository, local);
        }
      }
    }
    return (KeyCloackRepository) local;
  }

  /**
   * Provider for id 39. SplashScreen and Map factories receive the memoized SplashRepository.
   */
  private Provider<SplashRepository> splashRepositoryProvider() {
    Provider<SplashRepository> provider = splashRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(39);
      splashRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 0, which maps to the KeyCloackRepository singleton. Account, SignIn, Logout,
   * BuyTicketsHCE, System, HceCard and Map factories hold it.
   */
  private Provider<KeyCloackRepository> keyCloackRepositoryProvider() {
    Provider<KeyCloackRepository> provider = keyCloackRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(0);
      keyCloackRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. Its only caller is stopAreaRepository().
   */
  private StopAreaLocalDataSource stopAreaLocalDataSource() {
    return new StopAreaLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call over the application Context. It is both a dependency of mapMarkerRepository()
   * and a binding of its own (id 40), which GarneTiaResult's factory uses.
   */
  private LineEntranceLocalDataSource lineEntranceLocalDataSource() {
    return new LineEntranceLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped; wraps a new StopAreaLocalDataSource each call.
   */
  private StopAreaRepository stopAreaRepository() {
    return new StopAreaRepository(stopAreaLocalDataSource());
  }

  /**
   * Provider for id 40. Each get() returns a new data source, not a repository.
   */
  private Provider<LineEntranceLocalDataSource> lineEntranceLocalDataSourceProvider() {
    Provider<LineEntranceLocalDataSource> provider = lineEntranceLocalDataSourceProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(40);
      lineEntranceLocalDataSourceProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 36. Search, GarneTia, GarneTiaResult and Map factories use it.
   */
  private Provider<StopAreaRepository> stopAreaRepositoryProvider() {
    Provider<StopAreaRepository> provider = stopAreaRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(36);
      stopAreaRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call. Its only caller is lineRepository().
   */
  private LineLocalDataSource lineLocalDataSource() {
    return new LineLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call. Its only caller is stopPointRepository().
   */
  private StopPointLocalDataSource stopPointLocalDataSource() {
    return new StopPointLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped; wraps a new LineLocalDataSource each call.
   */
  private LineRepository lineRepository() {
    return new LineRepository(lineLocalDataSource());
  }

  /**
   * Unscoped; wraps a new StopPointLocalDataSource each call.
   */
  private StopPointRepository stopPointRepository() {
    return new StopPointRepository(stopPointLocalDataSource());
  }

  /**
   * Provider for id 7. Schedule, Alert, LinesMapping, SubwayAccess, GarneTia, GarneTiaResult,
   * Favorite and Map factories get a new LineRepository per get().
   */
  private Provider<LineRepository> lineRepositoryProvider() {
    Provider<LineRepository> provider = lineRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(7);
      lineRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Provider for id 23; see stopPointRepository().
   */
  private Provider<StopPointRepository> stopPointRepositoryProvider() {
    Provider<StopPointRepository> provider = stopPointRepositoryProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(23);
      stopPointRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * New per call over the application Context, reached through provider id 28.
   */
  private LocalisationRepository localisationRepository() {
    return new LocalisationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New per call with a new NextDeparturesNetworkDataSource, reached through provider id 24.
   */
  private StopScheduleRepository stopScheduleRepository() {
    return new StopScheduleRepository(new NextDeparturesNetworkDataSource());
  }

  @Override
  public void injectMainApplication(MainApplication application) {
    injectMainApplicationMembers(application);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Private; only Builder.build() calls it, after checking that the context module is present.
   * Both fields are final and set here before any getter can run.
   */
  private DaggerMainApplication_HiltComponents_ApplicationC(ApplicationContextModule applicationContextModuleParam, RCEProvider rceProviderInstanceParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.rceProviderInstance = rceProviderInstanceParam;
  }

  /**
   * A single class stands in for 43 bindings. Each instance stores just an id, and get() calls the
   * matching component method. A Provider therefore costs one small object, and the work of
   * building the value is deferred to get().
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Chosen at construction and never changed. It must be one of the case labels below, 0 to 42,
     * or get() fails.
     */
    private final int id;

    /**
     * Package-private. Callers within this file use it only from the lazy provider getters, each
     * of which passes its own fixed id.
     */
    SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      // The cast to T is unchecked. Correctness depends on each getter pairing its declared
      // Provider type with the id whose case returns that type; a mismatch would surface as a
      // ClassCastException at the caller, not here.
      switch (id) {
        case 0:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepository();
        case 1:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepository();
        case 2:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepository();
        case 3:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterface();
        case 4:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.accountRepository();
        case 5:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepository();
        case 6:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepository();
        case 7:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepository();
        case 8:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepository();
        case 9:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepository();
        case 10:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepository();
        case 11:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepository();
        case 12:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.rceRepositoryInterface();
        case 13:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.bikeStationRepository();
        case 14:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.placesRepository();
        case 15:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.poiRepository();
        case 16:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.webViewRepository();
        case 17:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.nfcRepository();
        case 18:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.rce();
        case 19:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.communicationRepository();
        case 20:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.poiTypeRepository();
        case 21:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepository();
        case 22:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.timeSettingRepository();
        case 23:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.stopPointRepository();
        case 24:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.stopScheduleRepository();
        case 25:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.parkingRepositoryInterface();
        case 26:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.journeyRepository();
        case 27:
          // The only case that builds its value inline instead of calling a component method, so
          // each get() makes a new CrashlyticsRepository.
          return (T) new CrashlyticsRepository();
        case 28:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepository();
        case 29:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.passEasyRepository();
        case 30:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.systemRepositoryInterface();
        case 31:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.historyRepository();
        case 32:
          // Returns the Context straight from the module, so this provider yields the application
          // Context itself and never wraps it in a repository.
          return (T) ApplicationContextModule_ProvideContextFactory.provideContext(DaggerMainApplication_HiltComponents_ApplicationC.this.applicationContextModule);
        case 33:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.remoteConfigRepository();
        case 34:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.geometryRepository();
        case 35:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.mapMarkerRepository();
        case 36:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.stopAreaRepository();
        case 37:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.addressRepository();
        case 38:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.entranceRepository();
        case 39:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.splashRepository();
        case 40:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.lineEntranceLocalDataSource();
        case 41:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.performanceRepository();
        case 42:
          return (T) DaggerMainApplication_HiltComponents_ApplicationC.this.tadAuthRepository();
        default:
          // Reached only if a provider is built with an id outside 0 to 42. AssertionError carries
          // the bad id as its message.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Retained component with no fields of its own. It only hands out activity builders, and
   * everything it builds reads application state through the outer instance.
   */
  private final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Activity-level component. It holds the Activity, a Provider wrapping it, and 67 lazily
     * created provider fields that line up one-to-one with ActivitySwitchingProvider ids 0 to 66.
     * Of those ids, 62 give view model assisted factories and 5 give activity-bound helpers:
     * resources, authorisation access, keyboard, permissions and card-script reading.
     */
    private final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
      /**
       * Like the application-level provider fields: null until first requested, volatile, and
       * filled without a lock. Because they belong to this ActivityCImpl, each activity component
       * keeps its own set.
       */
      private volatile Provider<InformationViewModel_AssistedFactory> informationViewModelAssistedFactoryProvider;
      private volatile Provider<JourneyStepsViewModel_AssistedFactory> journeyStepsViewModelAssistedFactoryProvider;
      private volatile Provider<JourneySummaryViewModel_AssistedFactory> journeySummaryViewModelAssistedFactoryProvider;
      private volatile Provider<JourneyViewModel_AssistedFactory> journeyViewModelAssistedFactoryProvider;
      private volatile Provider<LanguageViewModel_AssistedFactory> languageViewModelAssistedFactoryProvider;
      private volatile Provider<LegalNoticeViewModel_AssistedFactory> legalNoticeViewModelAssistedFactoryProvider;
      private volatile Provider<LinesMappingViewModel_AssistedFactory> linesMappingViewModelAssistedFactoryProvider;
      private volatile Provider<LogoutViewModel_AssistedFactory> logoutViewModelAssistedFactoryProvider;
      private volatile Provider<KeyboardUseCase> keyboardUseCaseProvider;
      private volatile Provider<MapViewModel_AssistedFactory> mapViewModelAssistedFactoryProvider;
      private volatile Provider<MenuViewModel_AssistedFactory> menuViewModelAssistedFactoryProvider;
      private volatile Provider<GarneTiaResultViewModel_AssistedFactory> garneTiaResultViewModelAssistedFactoryProvider;
      private volatile Provider<PermissionsUseCase> permissionsUseCaseProvider;
      private volatile Provider<GarneTiaViewModel_AssistedFactory> garneTiaViewModelAssistedFactoryProvider;
      private volatile Provider<ParkingRideViewModel_AssistedFactory> parkingRideViewModelAssistedFactoryProvider;
      private volatile Provider<PaymentHceViewModel_AssistedFactory> paymentHceViewModelAssistedFactoryProvider;
      private volatile Provider<PaymentStateHceErrorViewModel_AssistedFactory> paymentStateHceErrorViewModelAssistedFactoryProvider;
      private volatile Provider<PaymentStateHceProgressViewModel_AssistedFactory> paymentStateHceProgressViewModelAssistedFactoryProvider;
      private volatile Provider<PaymentStateHceSuccessViewModel_AssistedFactory> paymentStateHceSuccessViewModelAssistedFactoryProvider;
      private volatile Provider<PaymentStateHceWebViewModel_AssistedFactory> paymentStateHceWebViewModelAssistedFactoryProvider;
      private volatile Provider<PaymentViewModel_AssistedFactory> paymentViewModelAssistedFactoryProvider;
      private volatile Provider<PerformanceViewModel_AssistedFactory> performanceViewModelAssistedFactoryProvider;
      private volatile Provider<PlanOptionsViewModel_AssistedFactory> planOptionsViewModelAssistedFactoryProvider;
      private volatile Provider<PreHomeViewModel_AssistedFactory> preHomeViewModelAssistedFactoryProvider;
      private volatile Provider<ReadCardScriptRepository> readCardScriptRepositoryProvider;
      private volatile Provider<ReadViewModel_AssistedFactory> readViewModelAssistedFactoryProvider;
      private volatile Provider<ResetPasswordViewModel_AssistedFactory> resetPasswordViewModelAssistedFactoryProvider;
      private volatile Provider<AccountViewModel_AssistedFactory> accountViewModelAssistedFactoryProvider;
      private volatile Provider<SaleablesViewModel_AssistedFactory> saleablesViewModelAssistedFactoryProvider;
      private volatile Provider<AddCouponHceViewModel_AssistedFactory> addCouponHceViewModelAssistedFactoryProvider;
      private volatile Provider<ScheduleViewModel_AssistedFactory> scheduleViewModelAssistedFactoryProvider;
      private volatile Provider<AddJourneyFavoriteViewModel_AssistedFactory> addJourneyFavoriteViewModelAssistedFactoryProvider;
      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelAssistedFactoryProvider;
      private volatile Provider<AlertViewModel_AssistedFactory> alertViewModelAssistedFactoryProvider;
      private volatile Provider<SignInViewModel_AssistedFactory> signInViewModelAssistedFactoryProvider;
      private volatile Provider<BasketViewModel_AssistedFactory> basketViewModelAssistedFactoryProvider;
      private volatile Provider<SignUpViewModel_AssistedFactory> signUpViewModelAssistedFactoryProvider;
      private volatile Provider<ResourcesRepository> resourcesRepositoryProvider;
      private volatile Provider<SplashScreenViewModel_AssistedFactory> splashScreenViewModelAssistedFactoryProvider;
      private volatile Provider<BikeViewModel_AssistedFactory> bikeViewModelAssistedFactoryProvider;
      private volatile Provider<SubwayAccessViewModel_AssistedFactory> subwayAccessViewModelAssistedFactoryProvider;
      private volatile Provider<BuyTicketsHCEViewModel_AssistedFactory> buyTicketsHCEViewModelAssistedFactoryProvider;
      private volatile Provider<SystemViewModel_AssistedFactory> systemViewModelAssistedFactoryProvider;
      private volatile Provider<ChangeMailViewModel_AssistedFactory> changeMailViewModelAssistedFactoryProvider;
      private volatile Provider<TadViewModel_AssistedFactory> tadViewModelAssistedFactoryProvider;
      private volatile Provider<ChargeViewModel_AssistedFactory> chargeViewModelAssistedFactoryProvider;
      private volatile Provider<TicketsViewModel_AssistedFactory> ticketsViewModelAssistedFactoryProvider;
      private volatile Provider<CommunicationViewModel_AssistedFactory> communicationViewModelAssistedFactoryProvider;
      private volatile Provider<TimeSettingViewModel_AssistedFactory> timeSettingViewModelAssistedFactoryProvider;
      private volatile Provider<ConnectionViewModel_AssistedFactory> connectionViewModelAssistedFactoryProvider;
      private volatile Provider<TrafficInfoViewModel_AssistedFactory> trafficInfoViewModelAssistedFactoryProvider;
      private volatile Provider<ContractsViewModel_AssistedFactory> contractsViewModelAssistedFactoryProvider;
      private volatile Provider<TutorialContainerViewModel_AssistedFactory> tutorialContainerViewModelAssistedFactoryProvider;
      private volatile Provider<CurrentTitleHceViewModel_AssistedFactory> currentTitleHceViewModelAssistedFactoryProvider;
      private volatile Provider<TutorialViewModel_AssistedFactory> tutorialViewModelAssistedFactoryProvider;
      private volatile Provider<CurrentTitleViewModel_AssistedFactory> currentTitleViewModelAssistedFactoryProvider;
      private volatile Provider<WelcomeViewModel_AssistedFactory> welcomeViewModelAssistedFactoryProvider;
      private volatile Provider<DeleteFavoriteViewModel_AssistedFactory> deleteFavoriteViewModelAssistedFactoryProvider;
      /**
       * Not volatile and not lazy. initialize() assigns it once from the constructor, so it is set
       * before any method can read it. Charge and Read factories receive it directly.
       */
      private Provider<Activity> activityProvider;
      private volatile Provider<DisplayModeViewModel_AssistedFactory> displayModeViewModelAssistedFactoryProvider;
      private volatile Provider<FavoriteViewModel_AssistedFactory> favoriteViewModelAssistedFactoryProvider;
      private volatile Provider<HceBasketViewModel_AssistedFactory> hceBasketViewModelAssistedFactoryProvider;
      private volatile Provider<AuthorisationAccessRepository> authorisationAccessRepositoryProvider;
      private volatile Provider<HceCardViewModel_AssistedFactory> hceCardViewModelAssistedFactoryProvider;
      private volatile Provider<HcePurchaseHistoryViewModel_AssistedFactory> hcePurchaseHistoryViewModelAssistedFactoryProvider;
      private volatile Provider<HistoricalViewModel_AssistedFactory> historicalViewModelAssistedFactoryProvider;
      private volatile Provider<HistoriqueViewModel_AssistedFactory> historiqueViewModelAssistedFactoryProvider;
      private volatile Provider<HomeViewModel_AssistedFactory> homeViewModelAssistedFactoryProvider;
      /**
       * The Activity this component serves. ResourcesRepository, KeyboardUseCase,
       * PermissionsUseCase, AuthorisationAccessRepository and ReadCardScriptRepository are built
       * around it, so they stay tied to this activity.
       */
      private final Activity activity;

      private JourneyStepsViewModel_AssistedFactory journeyStepsViewModelAssistedFactory() {
        // Hands providers, not instances, to the factory: the journey and elevator singletons and
        // new-per-get messages and preferences repositories. Nothing is built until the factory
        // calls get() on them.
        return JourneyStepsViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.journeyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      /**
       * Each call creates a new assisted factory holding provider id 16, which builds a new
       * WebViewRepository per get().
       */
      private ResetPasswordViewModel_AssistedFactory resetPasswordViewModelAssistedFactory() {
        return ResetPasswordViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.webViewRepositoryProvider());
      }

      /**
       * Provider for activity id 26. Each get() builds a new JourneySteps assisted factory.
       */
      private Provider<JourneyStepsViewModel_AssistedFactory> journeyStepsViewModelAssistedFactoryProvider() {
        Provider<JourneyStepsViewModel_AssistedFactory> provider = journeyStepsViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(26);
          journeyStepsViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 51; see resetPasswordViewModelAssistedFactory().
       */
      private Provider<ResetPasswordViewModel_AssistedFactory> resetPasswordViewModelAssistedFactoryProvider() {
        Provider<ResetPasswordViewModel_AssistedFactory> provider = resetPasswordViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(51);
          resetPasswordViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private AccountViewModel_AssistedFactory accountViewModelAssistedFactory() {
        // Five application-level providers: the KeyCloack and Hce singletons, plus new-per-get
        // network, preferences and account repositories.
        return AccountViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.accountRepositoryProvider());
      }

      private JourneySummaryViewModel_AssistedFactory journeySummaryViewModelAssistedFactory() {
        // Takes only the elevator-warning singleton provider and the messages provider.
        return JourneySummaryViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider());
      }

      /**
       * New per call over this component's Activity, not the application Context. Journey, Search,
       * Bike, Logout, System and Map factories receive it through activity id 6.
       */
      private ResourcesRepository resourcesRepository() {
        return new ResourcesRepository(activity);
      }

      /**
       * Provider for activity id 0, the first key in the view model map.
       */
      private Provider<AccountViewModel_AssistedFactory> accountViewModelAssistedFactoryProvider() {
        Provider<AccountViewModel_AssistedFactory> provider = accountViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(0);
          accountViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 27; see journeySummaryViewModelAssistedFactory().
       */
      private Provider<JourneySummaryViewModel_AssistedFactory> journeySummaryViewModelAssistedFactoryProvider() {
        Provider<JourneySummaryViewModel_AssistedFactory> provider = journeySummaryViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(27);
          journeySummaryViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 6. Unlike the view model providers, its get() yields a
       * ResourcesRepository built over this component's Activity.
       */
      private Provider<ResourcesRepository> resourcesRepositoryProvider() {
        Provider<ResourcesRepository> provider = resourcesRepositoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(6);
          resourcesRepositoryProvider = provider;
        }
        return provider;
      }

      private AddCouponHceViewModel_AssistedFactory addCouponHceViewModelAssistedFactory() {
        // Combines the Hce and ProductLocalization singleton providers with the new-per-get
        // network provider.
        return AddCouponHceViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      private JourneyViewModel_AssistedFactory journeyViewModelAssistedFactory() {
        // Mixes application-level providers with this activity's resourcesRepositoryProvider().
        // The raw Provider cast passes the activity-bound provider where the factory's parameter
        // is declared.
        return JourneyViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.journeyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(), (Provider) resourcesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.remoteConfigRepositoryProvider());
      }

      private SaleablesViewModel_AssistedFactory saleablesViewModelAssistedFactory() {
        // Both arguments resolve to singletons: SessionRepository and RceRepositoryInterface.
        return SaleablesViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.rceRepositoryInterfaceProvider());
      }

      /**
       * Provider for activity id 1; see addCouponHceViewModelAssistedFactory().
       */
      private Provider<AddCouponHceViewModel_AssistedFactory> addCouponHceViewModelAssistedFactoryProvider() {
        Provider<AddCouponHceViewModel_AssistedFactory> provider = addCouponHceViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(1);
          addCouponHceViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 28; see journeyViewModelAssistedFactory().
       */
      private Provider<JourneyViewModel_AssistedFactory> journeyViewModelAssistedFactoryProvider() {
        Provider<JourneyViewModel_AssistedFactory> provider = journeyViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(28);
          journeyViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 52; see saleablesViewModelAssistedFactory().
       */
      private Provider<SaleablesViewModel_AssistedFactory> saleablesViewModelAssistedFactoryProvider() {
        Provider<SaleablesViewModel_AssistedFactory> provider = saleablesViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(52);
          saleablesViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private AddJourneyFavoriteViewModel_AssistedFactory addJourneyFavoriteViewModelAssistedFactory() {
        // Takes only the favorite provider (id 6), which builds a new FavoriteRepository per
        // get().
        return AddJourneyFavoriteViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider());
      }

      private KeyboardUseCase keyboardUseCase() {
        // New per call over this component's Activity. Only MapViewModel's factory reaches it,
        // through activity id 34.
        return new KeyboardUseCase(activity);
      }

      private ScheduleViewModel_AssistedFactory scheduleViewModelAssistedFactory() {
        // Five providers: the elevator-warning singleton, plus messages, line, stop schedule and
        // stop point repositories that are all built anew per get().
        return ScheduleViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopScheduleRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopPointRepositoryProvider());
      }

      /**
       * Provider for activity id 2; see addJourneyFavoriteViewModelAssistedFactory().
       */
      private Provider<AddJourneyFavoriteViewModel_AssistedFactory> addJourneyFavoriteViewModelAssistedFactoryProvider() {
        Provider<AddJourneyFavoriteViewModel_AssistedFactory> provider = addJourneyFavoriteViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(2);
          addJourneyFavoriteViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 34. Each get() builds a KeyboardUseCase over this activity.
       */
      private Provider<KeyboardUseCase> keyboardUseCaseProvider() {
        Provider<KeyboardUseCase> provider = keyboardUseCaseProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(34);
          keyboardUseCaseProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 53; see scheduleViewModelAssistedFactory().
       */
      private Provider<ScheduleViewModel_AssistedFactory> scheduleViewModelAssistedFactoryProvider() {
        Provider<ScheduleViewModel_AssistedFactory> provider = scheduleViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(53);
          scheduleViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private AlertViewModel_AssistedFactory alertViewModelAssistedFactory() {
        // Line, elevator-warning, messages and alert providers. Only elevator-warning resolves to
        // a shared instance.
        return AlertViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider());
      }

      private LanguageViewModel_AssistedFactory languageViewModelAssistedFactory() {
        // Takes only the preferences provider (id 2).
        return LanguageViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      private SearchViewModel_AssistedFactory searchViewModelAssistedFactory() {
        // Seven providers, including this activity's ResourcesRepository provider. Stop schedule,
        // stop point and stop area each come new per get().
        return SearchViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.historyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.placesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopAreaRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopPointRepositoryProvider(), (Provider) resourcesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopScheduleRepositoryProvider());
      }

      /**
       * Provider for activity id 3; see alertViewModelAssistedFactory().
       */
      private Provider<AlertViewModel_AssistedFactory> alertViewModelAssistedFactoryProvider() {
        Provider<AlertViewModel_AssistedFactory> provider = alertViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(3);
          alertViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 29; see languageViewModelAssistedFactory().
       */
      private Provider<LanguageViewModel_AssistedFactory> languageViewModelAssistedFactoryProvider() {
        Provider<LanguageViewModel_AssistedFactory> provider = languageViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(29);
          languageViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 54; see searchViewModelAssistedFactory().
       */
      private Provider<SearchViewModel_AssistedFactory> searchViewModelAssistedFactoryProvider() {
        Provider<SearchViewModel_AssistedFactory> provider = searchViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(54);
          searchViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private AuthorisationAccessRepository authorisationAccessRepository() {
        // New per call over this component's Activity. Map, PaymentStateHceSuccess, HceCard and
        // Read factories reach it through activity id 20.
        return new AuthorisationAccessRepository(activity);
      }

      private LegalNoticeViewModel_AssistedFactory legalNoticeViewModelAssistedFactory() {
        // Takes only the SystemRepositoryInterface provider, whose get() returns the singleton.
        return LegalNoticeViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.systemRepositoryInterfaceProvider());
      }

      private SignInViewModel_AssistedFactory signInViewModelAssistedFactory() {
        // WebView provider (new per get) plus the KeyCloack and Hce singleton providers.
        return SignInViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.webViewRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider());
      }

      /**
       * Provider for activity id 20. Each get() builds an AuthorisationAccessRepository over this
       * activity.
       */
      private Provider<AuthorisationAccessRepository> authorisationAccessRepositoryProvider() {
        Provider<AuthorisationAccessRepository> provider = authorisationAccessRepositoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(20);
          authorisationAccessRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 30; see legalNoticeViewModelAssistedFactory().
       */
      private Provider<LegalNoticeViewModel_AssistedFactory> legalNoticeViewModelAssistedFactoryProvider() {
        Provider<LegalNoticeViewModel_AssistedFactory> provider = legalNoticeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(30);
          legalNoticeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 55; see signInViewModelAssistedFactory().
       */
      private Provider<SignInViewModel_AssistedFactory> signInViewModelAssistedFactoryProvider() {
        Provider<SignInViewModel_AssistedFactory> provider = signInViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(55);
          signInViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private BasketViewModel_AssistedFactory basketViewModelAssistedFactory() {
        // Session and RCE-repository providers resolve to singletons; network is built new per
        // get.
        return BasketViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.rceRepositoryInterfaceProvider());
      }

      private LinesMappingViewModel_AssistedFactory linesMappingViewModelAssistedFactory() {
        // Five providers, including geometry (id 34), which only LinesMapping and Map use.
        return LinesMappingViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.geometryRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider());
      }

      private SignUpViewModel_AssistedFactory signUpViewModelAssistedFactory() {
        // Takes only the WebView provider (id 16).
        return SignUpViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.webViewRepositoryProvider());
      }

      /**
       * Provider for activity id 4; see basketViewModelAssistedFactory().
       */
      private Provider<BasketViewModel_AssistedFactory> basketViewModelAssistedFactoryProvider() {
        Provider<BasketViewModel_AssistedFactory> provider = basketViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(4);
          basketViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 31; see linesMappingViewModelAssistedFactory().
       */
      private Provider<LinesMappingViewModel_AssistedFactory> linesMappingViewModelAssistedFactoryProvider() {
        Provider<LinesMappingViewModel_AssistedFactory> provider = linesMappingViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(31);
          linesMappingViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 56; see signUpViewModelAssistedFactory().
       */
      private Provider<SignUpViewModel_AssistedFactory> signUpViewModelAssistedFactoryProvider() {
        Provider<SignUpViewModel_AssistedFactory> provider = signUpViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(56);
          signUpViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private BikeViewModel_AssistedFactory bikeViewModelAssistedFactory() {
        // Bike, places, POI and favorite come from the application component; resources comes from
        // this activity.
        return BikeViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.bikeStationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.placesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.poiRepositoryProvider(), (Provider) resourcesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider());
      }

      private LogoutViewModel_AssistedFactory logoutViewModelAssistedFactory() {
        // Six providers. It is the only factory besides Account that takes the account repository,
        // and it also takes this activity's resources.
        return LogoutViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.accountRepositoryProvider(), (Provider) resourcesRepositoryProvider());
      }

      private SplashScreenViewModel_AssistedFactory splashScreenViewModelAssistedFactory() {
        // Six providers. Splash (id 39) and SystemRepositoryInterface (id 30) resolve to
        // singletons; the rest are built new per get.
        return SplashScreenViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.splashRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.poiTypeRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.systemRepositoryInterfaceProvider());
      }

      /**
       * Provider for activity id 5; see bikeViewModelAssistedFactory().
       */
      private Provider<BikeViewModel_AssistedFactory> bikeViewModelAssistedFactoryProvider() {
        Provider<BikeViewModel_AssistedFactory> provider = bikeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(5);
          bikeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 32; see logoutViewModelAssistedFactory().
       */
      private Provider<LogoutViewModel_AssistedFactory> logoutViewModelAssistedFactoryProvider() {
        Provider<LogoutViewModel_AssistedFactory> provider = logoutViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(32);
          logoutViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 57; see splashScreenViewModelAssistedFactory().
       */
      private Provider<SplashScreenViewModel_AssistedFactory> splashScreenViewModelAssistedFactoryProvider() {
        Provider<SplashScreenViewModel_AssistedFactory> provider = splashScreenViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(57);
          splashScreenViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private BuyTicketsHCEViewModel_AssistedFactory buyTicketsHCEViewModelAssistedFactory() {
        // KeyCloack, network, Hce and ProductLocalization providers; three of the four resolve to
        // singletons.
        return BuyTicketsHCEViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      // View model factories keyed by the view model's class name, used by Hilt's lookup
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactoryMap() {
        // Keys are fully qualified class names, and there are exactly 62 entries, matching the
        // expected size. Each call builds a new ImmutableMap, but the Provider values come from
        // this component's cached fields, so repeated calls hold the same provider objects.
        // Guava's build() throws IllegalArgumentException if two puts use the same key.
        return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>builderWithExpectedSize(62)
            .put("fr.selberex.android.fragment.account.AccountViewModel", (Provider) accountViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.coupon.AddCouponHceViewModel", (Provider) addCouponHceViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.journey.AddJourneyFavoriteViewModel", (Provider) addJourneyFavoriteViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.alert.AlertViewModel", (Provider) alertViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.passeasy.presentation.models.basket.BasketViewModel", (Provider) basketViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.bike.BikeViewModel", (Provider) bikeViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.buyTicketsHCE.BuyTicketsHCEViewModel", (Provider) buyTicketsHCEViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.changeMail.ChangeMailViewModel", (Provider) changeMailViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeViewModel", (Provider) chargeViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.communication.CommunicationViewModel", (Provider) communicationViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.connection.ConnectionViewModel", (Provider) connectionViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.rce.contracts.ContractsViewModel", (Provider) contractsViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.current.card.CurrentTitleHceViewModel", (Provider) currentTitleHceViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.current.current.CurrentTitleViewModel", (Provider) currentTitleViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.favorite.DeleteFavoriteViewModel", (Provider) deleteFavoriteViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.displayMode.DisplayModeViewModel", (Provider) displayModeViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.favorite.FavoriteViewModel", (Provider) favoriteViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.basket.HceBasketViewModel", (Provider) hceBasketViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.hcecard.HceCardViewModel", (Provider) hceCardViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.history.HcePurchaseHistoryViewModel", (Provider) hcePurchaseHistoryViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.historical.HistoricalViewModel", (Provider) historicalViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.passeasy.presentation.models.historique.HistoriqueViewModel", (Provider) historiqueViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.activity.home.HomeViewModel", (Provider) homeViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.information.InformationViewModel", (Provider) informationViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.journeysteps.JourneyStepsViewModel", (Provider) journeyStepsViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.journeySummary.JourneySummaryViewModel", (Provider) journeySummaryViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.journey.JourneyViewModel", (Provider) journeyViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.language.LanguageViewModel", (Provider) languageViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.legalNotice.LegalNoticeViewModel", (Provider) legalNoticeViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.linesmapping.LinesMappingViewModel", (Provider) linesMappingViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.logout.LogoutViewModel", (Provider) logoutViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.map.MapViewModel", (Provider) mapViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.menu.MenuViewModel", (Provider) menuViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.garnetia.GarneTiaResultViewModel", (Provider) garneTiaResultViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.garnetia.GarneTiaViewModel", (Provider) garneTiaViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.parkingride.ParkingRideViewModel", (Provider) parkingRideViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.payment.PaymentHceViewModel", (Provider) paymentHceViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.payment.error.PaymentStateHceErrorViewModel", (Provider) paymentStateHceErrorViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.payment.progress.PaymentStateHceProgressViewModel", (Provider) paymentStateHceProgressViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.payment.success.PaymentStateHceSuccessViewModel", (Provider) paymentStateHceSuccessViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.payment.webview.PaymentStateHceWebViewModel", (Provider) paymentStateHceWebViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.passeasy.presentation.models.payment.PaymentViewModel", (Provider) paymentViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.performance.PerformanceViewModel", (Provider) performanceViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.planOptions.PlanOptionsViewModel", (Provider) planOptionsViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.prehome.PreHomeViewModel", (Provider) preHomeViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.passeasy.presentation.models.read.ReadViewModel", (Provider) readViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.resetPassword.ResetPasswordViewModel", (Provider) resetPasswordViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.passeasy.presentation.models.saleables.SaleablesViewModel", (Provider) saleablesViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.schedule.ScheduleViewModel", (Provider) scheduleViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.search.SearchViewModel", (Provider) searchViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.signin.SignInViewModel", (Provider) signInViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.signup.SignUpViewModel", (Provider) signUpViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.activity.splashscreen.SplashScreenViewModel", (Provider) splashScreenViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.subwayaccess.SubwayAccessViewModel", (Provider) subwayAccessViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.system.SystemViewModel", (Provider) systemViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.tad.TadViewModel", (Provider) tadViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.tickets.TicketsViewModel", (Provider) ticketsViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.settingtime.TimeSettingViewModel", (Provider) timeSettingViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.trafficinfo.TrafficInfoViewModel", (Provider) trafficInfoViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.tutorial.TutorialContainerViewModel", (Provider) tutorialContainerViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.tutorial.TutorialViewModel", (Provider) tutorialViewModelAssistedFactoryProvider())
            .put("fr.selberex.android.fragment.hce.welcome.WelcomeViewModel", (Provider) welcomeViewModelAssistedFactoryProvider()).build();
      }

      private SubwayAccessViewModel_AssistedFactory subwayAccessViewModelAssistedFactory() {
        // Six providers. Entrance and remote config are built new per get; elevator warnings is
        // the shared singleton.
        return SubwayAccessViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.entranceRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.remoteConfigRepositoryProvider());
      }

      /**
       * Provider for activity id 7; see buyTicketsHCEViewModelAssistedFactory().
       */
      private Provider<BuyTicketsHCEViewModel_AssistedFactory> buyTicketsHCEViewModelAssistedFactoryProvider() {
        Provider<BuyTicketsHCEViewModel_AssistedFactory> provider = buyTicketsHCEViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(7);
          buyTicketsHCEViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private MapViewModel_AssistedFactory mapViewModelAssistedFactory() {
        // The widest factory here: 27 providers, from stop and POI data to KeyCloack, Hce, Splash
        // and the activity-bound authorisation, resources and keyboard helpers. Only the providers
        // are stored, so building this factory builds none of them; each is resolved when the
        // factory calls get().
        return MapViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.mapMarkerRepositoryProvider(), (Provider) authorisationAccessRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopAreaRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.poiRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.addressRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopPointRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.entranceRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.parkingRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.journeyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.geometryRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.bikeStationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.communicationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.splashRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider(), (Provider) resourcesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.accountRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.systemRepositoryInterfaceProvider(), (Provider) keyboardUseCaseProvider());
      }

      /**
       * Provider for activity id 58; see subwayAccessViewModelAssistedFactory().
       */
      private Provider<SubwayAccessViewModel_AssistedFactory> subwayAccessViewModelAssistedFactoryProvider() {
        Provider<SubwayAccessViewModel_AssistedFactory> provider = subwayAccessViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(58);
          subwayAccessViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private ChangeMailViewModel_AssistedFactory changeMailViewModelAssistedFactory() {
        // Takes only the WebView provider (id 16).
        return ChangeMailViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.webViewRepositoryProvider());
      }

      /**
       * Provider for activity id 33; see mapViewModelAssistedFactory().
       */
      private Provider<MapViewModel_AssistedFactory> mapViewModelAssistedFactoryProvider() {
        Provider<MapViewModel_AssistedFactory> provider = mapViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(33);
          mapViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private SystemViewModel_AssistedFactory systemViewModelAssistedFactory() {
        // System and Hce singletons, this activity's resources, and the KeyCloack singleton.
        return SystemViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.systemRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(), (Provider) resourcesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider());
      }

      /**
       * Provider for activity id 8; see changeMailViewModelAssistedFactory().
       */
      private Provider<ChangeMailViewModel_AssistedFactory> changeMailViewModelAssistedFactoryProvider() {
        Provider<ChangeMailViewModel_AssistedFactory> provider = changeMailViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(8);
          changeMailViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private MenuViewModel_AssistedFactory menuViewModelAssistedFactory() {
        // Hce and ProductLocalization singletons plus a new-per-get remote config.
        return MenuViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.remoteConfigRepositoryProvider());
      }

      /**
       * Provider for activity id 59; see systemViewModelAssistedFactory().
       */
      private Provider<SystemViewModel_AssistedFactory> systemViewModelAssistedFactoryProvider() {
        Provider<SystemViewModel_AssistedFactory> provider = systemViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(59);
          systemViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private ChargeViewModel_AssistedFactory chargeViewModelAssistedFactory() {
        // Besides application-level providers, it receives activityProvider, the InstanceFactory
        // over this Activity. Every get() on it returns that same Activity.
        return ChargeViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.nfcRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.rceProvider(), (Provider) activityProvider,
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 35; see menuViewModelAssistedFactory().
       */
      private Provider<MenuViewModel_AssistedFactory> menuViewModelAssistedFactoryProvider() {
        Provider<MenuViewModel_AssistedFactory> provider = menuViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(35);
          menuViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private TadViewModel_AssistedFactory tadViewModelAssistedFactory() {
        // Takes only the TadAuth provider (id 42).
        return TadViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.tadAuthRepositoryProvider());
      }

      /**
       * Provider for activity id 9; see chargeViewModelAssistedFactory().
       */
      private Provider<ChargeViewModel_AssistedFactory> chargeViewModelAssistedFactoryProvider() {
        Provider<ChargeViewModel_AssistedFactory> provider = chargeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(9);
          chargeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private GarneTiaResultViewModel_AssistedFactory garneTiaResultViewModelAssistedFactory() {
        // Thirteen application-level providers. It is the only factory that takes
        // lineEntranceLocalDataSourceProvider (id 40).
        return GarneTiaResultViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.stopScheduleRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopAreaRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.timeSettingRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineEntranceLocalDataSourceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.crashlyticsRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      /**
       * Provider for activity id 60; see tadViewModelAssistedFactory().
       */
      private Provider<TadViewModel_AssistedFactory> tadViewModelAssistedFactoryProvider() {
        Provider<TadViewModel_AssistedFactory> provider = tadViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(60);
          tadViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private CommunicationViewModel_AssistedFactory communicationViewModelAssistedFactory() {
        // Takes only the communication provider (id 19).
        return CommunicationViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.communicationRepositoryProvider());
      }

      /**
       * Provider for activity id 36; see garneTiaResultViewModelAssistedFactory().
       */
      private Provider<GarneTiaResultViewModel_AssistedFactory> garneTiaResultViewModelAssistedFactoryProvider() {
        Provider<GarneTiaResultViewModel_AssistedFactory> provider = garneTiaResultViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(36);
          garneTiaResultViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private TicketsViewModel_AssistedFactory ticketsViewModelAssistedFactory() {
        // Both providers resolve to singletons: Hce and ProductLocalization.
        return TicketsViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 10; see communicationViewModelAssistedFactory().
       */
      private Provider<CommunicationViewModel_AssistedFactory> communicationViewModelAssistedFactoryProvider() {
        Provider<CommunicationViewModel_AssistedFactory> provider = communicationViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(10);
          communicationViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private GarneTiaViewModel_AssistedFactory garneTiaViewModelAssistedFactory() {
        // Thirteen providers. Unlike GarneTiaResult, it includes this activity's
        // PermissionsUseCase provider and leaves out the line-entrance data source.
        return GarneTiaViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.stopScheduleRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopAreaRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.timeSettingRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.crashlyticsRepositoryProvider(), (Provider) permissionsUseCaseProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      /**
       * Provider for activity id 61; see ticketsViewModelAssistedFactory().
       */
      private Provider<TicketsViewModel_AssistedFactory> ticketsViewModelAssistedFactoryProvider() {
        Provider<TicketsViewModel_AssistedFactory> provider = ticketsViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(61);
          ticketsViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private ConnectionViewModel_AssistedFactory connectionViewModelAssistedFactory() {
        // Takes only the network provider (id 1).
        return ConnectionViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider());
      }

      /**
       * Provider for activity id 37; see garneTiaViewModelAssistedFactory().
       */
      private Provider<GarneTiaViewModel_AssistedFactory> garneTiaViewModelAssistedFactoryProvider() {
        Provider<GarneTiaViewModel_AssistedFactory> provider = garneTiaViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(37);
          garneTiaViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private TimeSettingViewModel_AssistedFactory timeSettingViewModelAssistedFactory() {
        // Takes only the time-setting provider (id 22).
        return TimeSettingViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.timeSettingRepositoryProvider());
      }

      /**
       * Provider for activity id 11; see connectionViewModelAssistedFactory().
       */
      private Provider<ConnectionViewModel_AssistedFactory> connectionViewModelAssistedFactoryProvider() {
        Provider<ConnectionViewModel_AssistedFactory> provider = connectionViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(11);
          connectionViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private ParkingRideViewModel_AssistedFactory parkingRideViewModelAssistedFactory() {
        // The parking provider resolves to the singleton; favorite, POI and localisation are built
        // new per get.
        return ParkingRideViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.parkingRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.poiRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider());
      }

      /**
       * Provider for activity id 62; see timeSettingViewModelAssistedFactory().
       */
      private Provider<TimeSettingViewModel_AssistedFactory> timeSettingViewModelAssistedFactoryProvider() {
        Provider<TimeSettingViewModel_AssistedFactory> provider = timeSettingViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(62);
          timeSettingViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private ContractsViewModel_AssistedFactory contractsViewModelAssistedFactory() {
        // Takes only the SessionRepository provider, whose get() returns the singleton.
        return ContractsViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider());
      }

      /**
       * Provider for activity id 39; see parkingRideViewModelAssistedFactory().
       */
      private Provider<ParkingRideViewModel_AssistedFactory> parkingRideViewModelAssistedFactoryProvider() {
        Provider<ParkingRideViewModel_AssistedFactory> provider = parkingRideViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(39);
          parkingRideViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private TrafficInfoViewModel_AssistedFactory trafficInfoViewModelAssistedFactory() {
        // Info-traffic, favorite and alert providers, each built new per get.
        return TrafficInfoViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider());
      }

      /**
       * Provider for activity id 12; see contractsViewModelAssistedFactory().
       */
      private Provider<ContractsViewModel_AssistedFactory> contractsViewModelAssistedFactoryProvider() {
        Provider<ContractsViewModel_AssistedFactory> provider = contractsViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(12);
          contractsViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PaymentHceViewModel_AssistedFactory paymentHceViewModelAssistedFactory() {
        // Hce and ProductLocalization singleton providers only.
        return PaymentHceViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 63; see trafficInfoViewModelAssistedFactory().
       */
      private Provider<TrafficInfoViewModel_AssistedFactory> trafficInfoViewModelAssistedFactoryProvider() {
        Provider<TrafficInfoViewModel_AssistedFactory> provider = trafficInfoViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(63);
          trafficInfoViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private CurrentTitleHceViewModel_AssistedFactory currentTitleHceViewModelAssistedFactory() {
        // Same two singleton providers as PaymentHce and Tickets.
        return CurrentTitleHceViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 40; see paymentHceViewModelAssistedFactory().
       */
      private Provider<PaymentHceViewModel_AssistedFactory> paymentHceViewModelAssistedFactoryProvider() {
        Provider<PaymentHceViewModel_AssistedFactory> provider = paymentHceViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(40);
          paymentHceViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private TutorialContainerViewModel_AssistedFactory tutorialContainerViewModelAssistedFactory() {
        // Localisation, NFC and preferences providers, each built new per get.
        return TutorialContainerViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.nfcRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      /**
       * Provider for activity id 13; see currentTitleHceViewModelAssistedFactory().
       */
      private Provider<CurrentTitleHceViewModel_AssistedFactory> currentTitleHceViewModelAssistedFactoryProvider() {
        Provider<CurrentTitleHceViewModel_AssistedFactory> provider = currentTitleHceViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(13);
          currentTitleHceViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PaymentStateHceErrorViewModel_AssistedFactory paymentStateHceErrorViewModelAssistedFactory() {
        // Takes only the ProductLocalization provider, whose get() returns the singleton.
        return PaymentStateHceErrorViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 64; see tutorialContainerViewModelAssistedFactory().
       */
      private Provider<TutorialContainerViewModel_AssistedFactory> tutorialContainerViewModelAssistedFactoryProvider() {
        Provider<TutorialContainerViewModel_AssistedFactory> provider = tutorialContainerViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(64);
          tutorialContainerViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private CurrentTitleViewModel_AssistedFactory currentTitleViewModelAssistedFactory() {
        // Hce and ProductLocalization singleton providers, the same pair as CurrentTitleHce.
        return CurrentTitleViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 41; see paymentStateHceErrorViewModelAssistedFactory().
       */
      private Provider<PaymentStateHceErrorViewModel_AssistedFactory> paymentStateHceErrorViewModelAssistedFactoryProvider() {
        Provider<PaymentStateHceErrorViewModel_AssistedFactory> provider = paymentStateHceErrorViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(41);
          paymentStateHceErrorViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private TutorialViewModel_AssistedFactory tutorialViewModelAssistedFactory() {
        // Takes only the preferences provider (id 2).
        return TutorialViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      /**
       * Provider for activity id 14; see currentTitleViewModelAssistedFactory().
       */
      private Provider<CurrentTitleViewModel_AssistedFactory> currentTitleViewModelAssistedFactoryProvider() {
        Provider<CurrentTitleViewModel_AssistedFactory> provider = currentTitleViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(14);
          currentTitleViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PaymentStateHceProgressViewModel_AssistedFactory paymentStateHceProgressViewModelAssistedFactory() {
        // Takes only the ProductLocalization provider.
        return PaymentStateHceProgressViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Provider for activity id 65; see tutorialViewModelAssistedFactory().
       */
      private Provider<TutorialViewModel_AssistedFactory> tutorialViewModelAssistedFactoryProvider() {
        Provider<TutorialViewModel_AssistedFactory> provider = tutorialViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(65);
          tutorialViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private DeleteFavoriteViewModel_AssistedFactory deleteFavoriteViewModelAssistedFactory() {
        // Takes only the favorite provider (id 6).
        return DeleteFavoriteViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider());
      }

      /**
       * Provider for activity id 42; see paymentStateHceProgressViewModelAssistedFactory().
       */
      private Provider<PaymentStateHceProgressViewModel_AssistedFactory> paymentStateHceProgressViewModelAssistedFactoryProvider() {
        Provider<PaymentStateHceProgressViewModel_AssistedFactory> provider = paymentStateHceProgressViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(42);
          paymentStateHceProgressViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 66. Case 66 calls the factory's no-argument newInstance, so the
       * Welcome factory has no dependencies.
       */
      private Provider<WelcomeViewModel_AssistedFactory> welcomeViewModelAssistedFactoryProvider() {
        Provider<WelcomeViewModel_AssistedFactory> provider = welcomeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(66);
          welcomeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 15; see deleteFavoriteViewModelAssistedFactory().
       */
      private Provider<DeleteFavoriteViewModel_AssistedFactory> deleteFavoriteViewModelAssistedFactoryProvider() {
        Provider<DeleteFavoriteViewModel_AssistedFactory> provider = deleteFavoriteViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(15);
          deleteFavoriteViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PaymentStateHceSuccessViewModel_AssistedFactory paymentStateHceSuccessViewModelAssistedFactory() {
        // The first argument is this activity's authorisation-access provider; the rest are
        // application-level providers for ProductLocalization, preferences and Hce.
        return PaymentStateHceSuccessViewModel_AssistedFactory_Factory.newInstance((Provider) authorisationAccessRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider());
      }

      /**
       * Wraps the Activity in an InstanceFactory so it can be passed wherever a Provider is
       * expected. Dagger's InstanceFactory.create rejects null, but ActivityCBuilder has already
       * checked for that.
       */
      private void initialize(Activity activityParam) {
        activityProvider = InstanceFactory.create(activityParam);
      }

      private DisplayModeViewModel_AssistedFactory displayModeViewModelAssistedFactory() {
        // Takes only the POI type provider (id 20).
        return DisplayModeViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.poiTypeRepositoryProvider());
      }

      /**
       * Provider for activity id 43; see paymentStateHceSuccessViewModelAssistedFactory().
       */
      private Provider<PaymentStateHceSuccessViewModel_AssistedFactory> paymentStateHceSuccessViewModelAssistedFactoryProvider() {
        Provider<PaymentStateHceSuccessViewModel_AssistedFactory> provider = paymentStateHceSuccessViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(43);
          paymentStateHceSuccessViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Sets HomeActivity's Hce field to the application-wide HceRepository singleton, the same
       * object MainApplication holds.
       */
      private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
        HomeActivity_MembersInjector.injectHceRepository(instance, DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterface());
        return instance;
      }

      /**
       * Provider for activity id 16; see displayModeViewModelAssistedFactory().
       */
      private Provider<DisplayModeViewModel_AssistedFactory> displayModeViewModelAssistedFactoryProvider() {
        Provider<DisplayModeViewModel_AssistedFactory> provider = displayModeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(16);
          displayModeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PaymentStateHceWebViewModel_AssistedFactory paymentStateHceWebViewModelAssistedFactory() {
        // Takes only the ProductLocalization provider.
        return PaymentStateHceWebViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider());
      }

      /**
       * Sets two fields, both to application singletons: Hce first, then ProductLocalization.
       */
      private ReadActivity injectReadActivityMembers(ReadActivity instance) {
        ReadActivity_MembersInjector.injectHceRepository(instance, DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterface());
        ReadActivity_MembersInjector.injectProductLocalizationRepository(instance, DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepository());
        return instance;
      }

      private FavoriteViewModel_AssistedFactory favoriteViewModelAssistedFactory() {
        // Fifteen providers. Parking, journey and elevator warnings resolve to singletons; the
        // other twelve are built new per get.
        return FavoriteViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.favoriteRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.timeSettingRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopPointRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.alertRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.stopScheduleRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.parkingRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.bikeStationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.elevatorWarningRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.messagesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.lineRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.poiRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.journeyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.crashlyticsRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.localisationRepositoryProvider());
      }

      /**
       * Provider for activity id 44; see paymentStateHceWebViewModelAssistedFactory().
       */
      private Provider<PaymentStateHceWebViewModel_AssistedFactory> paymentStateHceWebViewModelAssistedFactoryProvider() {
        Provider<PaymentStateHceWebViewModel_AssistedFactory> provider = paymentStateHceWebViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(44);
          paymentStateHceWebViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 17; see favoriteViewModelAssistedFactory().
       */
      private Provider<FavoriteViewModel_AssistedFactory> favoriteViewModelAssistedFactoryProvider() {
        Provider<FavoriteViewModel_AssistedFactory> provider = favoriteViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(17);
          favoriteViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PaymentViewModel_AssistedFactory paymentViewModelAssistedFactory() {
        // Session and RCE-repository providers are singletons; the PassEasy provider (id 29)
        // builds anew per get.
        return PaymentViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.rceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.passEasyRepositoryProvider());
      }

      private HceBasketViewModel_AssistedFactory hceBasketViewModelAssistedFactory() {
        // Hce and ProductLocalization singletons plus the new-per-get network provider.
        return HceBasketViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider());
      }

      /**
       * Provider for activity id 45; see paymentViewModelAssistedFactory().
       */
      private Provider<PaymentViewModel_AssistedFactory> paymentViewModelAssistedFactoryProvider() {
        Provider<PaymentViewModel_AssistedFactory> provider = paymentViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(45);
          paymentViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 18; see hceBasketViewModelAssistedFactory().
       */
      private Provider<HceBasketViewModel_AssistedFactory> hceBasketViewModelAssistedFactoryProvider() {
        Provider<HceBasketViewModel_AssistedFactory> provider = hceBasketViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(18);
          hceBasketViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PerformanceViewModel_AssistedFactory performanceViewModelAssistedFactory() {
        // Takes only the performance provider (id 41).
        return PerformanceViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.performanceRepositoryProvider());
      }

      private HceCardViewModel_AssistedFactory hceCardViewModelAssistedFactory() {
        // Seven providers, including this activity's authorisation-access provider. Hce,
        // ProductLocalization, KeyCloack and System resolve to singletons.
        return HceCardViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.passEasyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(), (Provider) authorisationAccessRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.keyCloackRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.systemRepositoryInterfaceProvider());
      }

      /**
       * Provider for activity id 46; see performanceViewModelAssistedFactory().
       */
      private Provider<PerformanceViewModel_AssistedFactory> performanceViewModelAssistedFactoryProvider() {
        Provider<PerformanceViewModel_AssistedFactory> provider = performanceViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(46);
          performanceViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 19; see hceCardViewModelAssistedFactory().
       */
      private Provider<HceCardViewModel_AssistedFactory> hceCardViewModelAssistedFactoryProvider() {
        Provider<HceCardViewModel_AssistedFactory> provider = hceCardViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(19);
          hceCardViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PermissionsUseCase permissionsUseCase() {
        // New per call over this component's Activity. Only GarneTia's factory reaches it, through
        // activity id 38.
        return new PermissionsUseCase(activity);
      }

      private HcePurchaseHistoryViewModel_AssistedFactory hcePurchaseHistoryViewModelAssistedFactory() {
        // Hce, ProductLocalization and preferences providers.
        return HcePurchaseHistoryViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider());
      }

      /**
       * Provider for activity id 38. Each get() builds a PermissionsUseCase over this activity.
       */
      private Provider<PermissionsUseCase> permissionsUseCaseProvider() {
        Provider<PermissionsUseCase> provider = permissionsUseCaseProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(38);
          permissionsUseCaseProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 21; see hcePurchaseHistoryViewModelAssistedFactory().
       */
      private Provider<HcePurchaseHistoryViewModel_AssistedFactory> hcePurchaseHistoryViewModelAssistedFactoryProvider() {
        Provider<HcePurchaseHistoryViewModel_AssistedFactory> provider = hcePurchaseHistoryViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(21);
          hcePurchaseHistoryViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PlanOptionsViewModel_AssistedFactory planOptionsViewModelAssistedFactory() {
        // Takes only the POI type provider (id 20), the same as DisplayMode.
        return PlanOptionsViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.poiTypeRepositoryProvider());
      }

      private HistoricalViewModel_AssistedFactory historicalViewModelAssistedFactory() {
        // History provider (built new per get) plus the JourneyRepository singleton provider.
        return HistoricalViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.historyRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.journeyRepositoryProvider());
      }

      /**
       * Provider for activity id 47; see planOptionsViewModelAssistedFactory().
       */
      private Provider<PlanOptionsViewModel_AssistedFactory> planOptionsViewModelAssistedFactoryProvider() {
        Provider<PlanOptionsViewModel_AssistedFactory> provider = planOptionsViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(47);
          planOptionsViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 22; see historicalViewModelAssistedFactory().
       */
      private Provider<HistoricalViewModel_AssistedFactory> historicalViewModelAssistedFactoryProvider() {
        Provider<HistoricalViewModel_AssistedFactory> provider = historicalViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(22);
          historicalViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private PreHomeViewModel_AssistedFactory preHomeViewModelAssistedFactory() {
        // Takes only the communication provider (id 19).
        return PreHomeViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.communicationRepositoryProvider());
      }

      private HistoriqueViewModel_AssistedFactory historiqueViewModelAssistedFactory() {
        // The only factory that takes contextProvider() (id 32). It receives the application
        // Context through a Provider, next to the Session and RCE singleton providers.
        return HistoriqueViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.rceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.contextProvider());
      }

      /**
       * Provider for activity id 48; see preHomeViewModelAssistedFactory().
       */
      private Provider<PreHomeViewModel_AssistedFactory> preHomeViewModelAssistedFactoryProvider() {
        Provider<PreHomeViewModel_AssistedFactory> provider = preHomeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(48);
          preHomeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 23; see historiqueViewModelAssistedFactory().
       */
      private Provider<HistoriqueViewModel_AssistedFactory> historiqueViewModelAssistedFactoryProvider() {
        Provider<HistoriqueViewModel_AssistedFactory> provider = historiqueViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(23);
          historiqueViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private ViewModelProvider.Factory activityViewModelFactory() {
        // Hands the Activity, the Application from the context module, and a newly built view
        // model map to the library's activity factory module.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerMainApplication_HiltComponents_ApplicationC.this.applicationContextModule), viewModelFactoryMap());
      }

      private HomeViewModel_AssistedFactory homeViewModelAssistedFactory() {
        // Takes only the Hce provider (id 3).
        return HomeViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider());
      }

      private ReadCardScriptRepository readCardScriptRepository() {
        // New per call, combining this Activity with the RceRepositoryInterface and
        // ProductLocalization singletons, which are resolved now rather than through providers.
        return new ReadCardScriptRepository(activity, DaggerMainApplication_HiltComponents_ApplicationC.this.rceRepositoryInterface(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.productLocalizationRepository());
      }

      /**
       * Provider for activity id 24; see homeViewModelAssistedFactory().
       */
      private Provider<HomeViewModel_AssistedFactory> homeViewModelAssistedFactoryProvider() {
        Provider<HomeViewModel_AssistedFactory> provider = homeViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(24);
          homeViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 50. ReadViewModel's factory is the only one that takes it.
       */
      private Provider<ReadCardScriptRepository> readCardScriptRepositoryProvider() {
        Provider<ReadCardScriptRepository> provider = readCardScriptRepositoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(50);
          readCardScriptRepositoryProvider = provider;
        }
        return provider;
      }

      private InformationViewModel_AssistedFactory informationViewModelAssistedFactory() {
        // Takes only the info-traffic provider (id 21).
        return InformationViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.infoTrafficRepositoryProvider());
      }

      private ReadViewModel_AssistedFactory readViewModelAssistedFactory() {
        // Nine providers, mixing application singletons, new-per-get repositories, the
        // InstanceFactory over this Activity, and the activity-bound authorisation-access and
        // card-script providers.
        return ReadViewModel_AssistedFactory_Factory.newInstance(DaggerMainApplication_HiltComponents_ApplicationC.this.sessionRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.nfcRepositoryProvider(), (Provider) authorisationAccessRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.hceRepositoryInterfaceProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.rceRepositoryInterfaceProvider(), (Provider) activityProvider,
            DaggerMainApplication_HiltComponents_ApplicationC.this.preferencesRepositoryProvider(),
            DaggerMainApplication_HiltComponents_ApplicationC.this.networkRepositoryProvider(), (Provider) readCardScriptRepositoryProvider());
      }

      /**
       * Provider for activity id 25; see informationViewModelAssistedFactory().
       */
      private Provider<InformationViewModel_AssistedFactory> informationViewModelAssistedFactoryProvider() {
        Provider<InformationViewModel_AssistedFactory> provider = informationViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(25);
          informationViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Provider for activity id 49; see readViewModelAssistedFactory().
       */
      private Provider<ReadViewModel_AssistedFactory> readViewModelAssistedFactoryProvider() {
        Provider<ReadViewModel_AssistedFactory> provider = readViewModelAssistedFactoryProvider;
        if (provider == null) {
          provider = new ActivitySwitchingProvider<>(49);
          readViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
        injectHomeActivityMembers(homeActivity);
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return ImmutableSet.of(activityViewModelFactory());
      }

      @Override
      public void injectReadActivity(ReadActivity readActivity) {
        injectReadActivityMembers(readActivity);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * Assigns activity before calling initialize(), so both the field and activityProvider hold
       * the builder's non-null Activity before any method runs.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;
        initialize(activityParam);
      }

      /**
       * Empty: this component sets no fields on SaleablesActivity. The same holds for the other
       * empty inject methods below.
       */
      @Override
      public void injectSaleablesActivity(SaleablesActivity saleablesActivity) {
      }

      @Override
      public void injectHistoriqueActivity(HistoriqueActivity historiqueActivity) {
      }

      @Override
      public void injectChargeActivity(ChargeActivity chargeActivity) {
      }

      @Override
      public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      }

      @Override
      public void injectProfilsActivity(ProfilsActivity profilsActivity) {
      }

      @Override
      public void injectExpiredContractsActivity(ExpiredContractsActivity expiredContractsActivity) {
      }

      @Override
      public void injectPaymentActivity(PaymentActivity paymentActivity) {
      }

      @Override
      public void injectBasketActivity(BasketActivity basketActivity) {
      }

      @Override
      public void injectContractsActivity(ContractsActivity contractsActivity) {
      }

      @Override
      public void injectHCEActivity(HCEActivity hceActivity) {
      }

      /**
       * Activity-level counterpart of SwitchingProvider. Each instance stores one id from 0 to 66
       * and calls the matching ActivityCImpl method on get(), so one class serves all 67 activity
       * bindings.
       */
      private final class ActivitySwitchingProvider<T> implements Provider<T> {
        private final int id;

        ActivitySwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          // The cast to T is unchecked. Each getter must pair its declared Provider type with the
          // id whose case returns that type; for example id 6 yields ResourcesRepository, not a
          // view model factory.
          switch (id) {
            case 0:
              return (T) ActivityCImpl.this.accountViewModelAssistedFactory();
            case 1:
              return (T) ActivityCImpl.this.addCouponHceViewModelAssistedFactory();
            case 2:
              return (T) ActivityCImpl.this.addJourneyFavoriteViewModelAssistedFactory();
            case 3:
              return (T) ActivityCImpl.this.alertViewModelAssistedFactory();
            case 4:
              return (T) ActivityCImpl.this.basketViewModelAssistedFactory();
            case 5:
              return (T) ActivityCImpl.this.bikeViewModelAssistedFactory();
            case 6:
              // One of five non-view-model ids; the others are 20, 34, 38 and 50. Their results go
              // into view model factories as dependencies, never into the view model map.
              return (T) ActivityCImpl.this.resourcesRepository();
            case 7:
              return (T) ActivityCImpl.this.buyTicketsHCEViewModelAssistedFactory();
            case 8:
              return (T) ActivityCImpl.this.changeMailViewModelAssistedFactory();
            case 9:
              return (T) ActivityCImpl.this.chargeViewModelAssistedFactory();
            case 10:
              return (T) ActivityCImpl.this.communicationViewModelAssistedFactory();
            case 11:
              return (T) ActivityCImpl.this.connectionViewModelAssistedFactory();
            case 12:
              return (T) ActivityCImpl.this.contractsViewModelAssistedFactory();
            case 13:
              return (T) ActivityCImpl.this.currentTitleHceViewModelAssistedFactory();
            case 14:
              return (T) ActivityCImpl.this.currentTitleViewModelAssistedFactory();
            case 15:
              return (T) ActivityCImpl.this.deleteFavoriteViewModelAssistedFactory();
            case 16:
              return (T) ActivityCImpl.this.displayModeViewModelAssistedFactory();
            case 17:
              return (T) ActivityCImpl.this.favoriteViewModelAssistedFactory();
            case 18:
              return (T) ActivityCImpl.this.hceBasketViewModelAssistedFactory();
            case 19:
              return (T) ActivityCImpl.this.hceCardViewModelAssistedFactory();
            case 20:
              return (T) ActivityCImpl.this.authorisationAccessRepository();
            case 21:
              return (T) ActivityCImpl.this.hcePurchaseHistoryViewModelAssistedFactory();
            case 22:
              return (T) ActivityCImpl.this.historicalViewModelAssistedFactory();
            case 23:
              return (T) ActivityCImpl.this.historiqueViewModelAssistedFactory();
            case 24:
              return (T) ActivityCImpl.this.homeViewModelAssistedFactory();
            case 25:
              return (T) ActivityCImpl.this.informationViewModelAssistedFactory();
            case 26:
              return (T) ActivityCImpl.this.journeyStepsViewModelAssistedFactory();
            case 27:
              return (T) ActivityCImpl.this.journeySummaryViewModelAssistedFactory();
            case 28:
              return (T) ActivityCImpl.this.journeyViewModelAssistedFactory();
            case 29:
              return (T) ActivityCImpl.this.languageViewModelAssistedFactory();
            case 30:
              return (T) ActivityCImpl.this.legalNoticeViewModelAssistedFactory();
            case 31:
              return (T) ActivityCImpl.this.linesMappingViewModelAssistedFactory();
            case 32:
              return (T) ActivityCImpl.this.logoutViewModelAssistedFactory();
            case 33:
              return (T) ActivityCImpl.this.mapViewModelAssistedFactory();
            case 34:
              return (T) ActivityCImpl.this.keyboardUseCase();
            case 35:
              return (T) ActivityCImpl.this.menuViewModelAssistedFactory();
            case 36:
              return (T) ActivityCImpl.this.garneTiaResultViewModelAssistedFactory();
            case 37:
              return (T) ActivityCImpl.this.garneTiaViewModelAssistedFactory();
            case 38:
              return (T) ActivityCImpl.this.permissionsUseCase();
            case 39:
              return (T) ActivityCImpl.this.parkingRideViewModelAssistedFactory();
            case 40:
              return (T) ActivityCImpl.this.paymentHceViewModelAssistedFactory();
            case 41:
              return (T) ActivityCImpl.this.paymentStateHceErrorViewModelAssistedFactory();
            case 42:
              return (T) ActivityCImpl.this.paymentStateHceProgressViewModelAssistedFactory();
            case 43:
              return (T) ActivityCImpl.this.paymentStateHceSuccessViewModelAssistedFactory();
            case 44:
              return (T) ActivityCImpl.this.paymentStateHceWebViewModelAssistedFactory();
            case 45:
              return (T) ActivityCImpl.this.paymentViewModelAssistedFactory();
            case 46:
              return (T) ActivityCImpl.this.performanceViewModelAssistedFactory();
            case 47:
              return (T) ActivityCImpl.this.planOptionsViewModelAssistedFactory();
            case 48:
              return (T) ActivityCImpl.this.preHomeViewModelAssistedFactory();
            case 49:
              return (T) ActivityCImpl.this.readViewModelAssistedFactory();
            case 50:
              return (T) ActivityCImpl.this.readCardScriptRepository();
            case 51:
              return (T) ActivityCImpl.this.resetPasswordViewModelAssistedFactory();
            case 52:
              return (T) ActivityCImpl.this.saleablesViewModelAssistedFactory();
            case 53:
              return (T) ActivityCImpl.this.scheduleViewModelAssistedFactory();
            case 54:
              return (T) ActivityCImpl.this.searchViewModelAssistedFactory();
            case 55:
              return (T) ActivityCImpl.this.signInViewModelAssistedFactory();
            case 56:
              return (T) ActivityCImpl.this.signUpViewModelAssistedFactory();
            case 57:
              return (T) ActivityCImpl.this.splashScreenViewModelAssistedFactory();
            case 58:
              return (T) ActivityCImpl.this.subwayAccessViewModelAssistedFactory();
            case 59:
              return (T) ActivityCImpl.this.systemViewModelAssistedFactory();
            case 60:
              return (T) ActivityCImpl.this.tadViewModelAssistedFactory();
            case 61:
              return (T) ActivityCImpl.this.ticketsViewModelAssistedFactory();
            case 62:
              return (T) ActivityCImpl.this.timeSettingViewModelAssistedFactory();
            case 63:
              return (T) ActivityCImpl.this.trafficInfoViewModelAssistedFactory();
            case 64:
              return (T) ActivityCImpl.this.tutorialContainerViewModelAssistedFactory();
            case 65:
              return (T) ActivityCImpl.this.tutorialViewModelAssistedFactory();
            case 66:
              // Builds the Welcome factory inline through its no-argument newInstance; no helper
              // method exists for it.
              return (T) WelcomeViewModel_AssistedFactory_Factory.newInstance();
            default:
              // Reached only for an id outside 0 to 66; the AssertionError message is the id.
              throw new AssertionError(id);
          }
        }
      }

      /**
       * Fragment-level component. It stores only the Fragment and relies on the enclosing
       * ActivityCImpl for the view model map, so all fragments of one activity share that
       * activity's cached providers.
       */
      private final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private ViewModelProvider.Factory fragmentViewModelFactory() {
          // Same as the activity factory but keyed to the Fragment. The map comes from
          // ActivityCImpl.this, so a fragment's view models draw on activity-bound helpers built
          // over the host Activity.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerMainApplication_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.viewModelFactoryMap());
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return ImmutableSet.of(fragmentViewModelFactory());
        }

        /**
         * Private; only FragmentCBuilder.build() creates it, after its null check.
         */
        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Empty: no fields of MenuFragment are set here. The other empty fragment inject methods
         * below behave the same way.
         */
        @Override
        public void injectMenuFragment(MenuFragment menuFragment) {
        }

        @Override
        public void injectHcePurchaseHistoryFragment(HcePurchaseHistoryFragment hcePurchaseHistoryFragment) {
        }

        @Override
        public void injectAppBarFragment(AppBarFragment appBarFragment) {
        }

        @Override
        public void injectCurrentTitleHceFragment(CurrentTitleHceFragment currentTitleHceFragment) {
        }

        @Override
        public void injectAccountFragment(AccountFragment accountFragment) {
        }

        @Override
        public void injectTrafficInfoFragment(TrafficInfoFragment trafficInfoFragment) {
        }

        @Override
        public void injectBuyTicketsHCEFragment(BuyTicketsHCEFragment buyTicketsHCEFragment) {
        }

        @Override
        public void injectSignUpFragment(SignUpFragment signUpFragment) {
        }

        @Override
        public void injectInformationFragment(InformationFragment informationFragment) {
        }

        @Override
        public void injectSubwayAccessFragment(SubwayAccessFragment subwayAccessFragment) {
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
        }

        @Override
        public void injectAddCouponHceFragment(AddCouponHceFragment addCouponHceFragment) {
        }

        @Override
        public void injectMapFragment(MapFragment mapFragment) {
        }

        @Override
        public void injectLanguageFragment(LanguageFragment languageFragment) {
        }

        @Override
        public void injectPaymentHceFragment(PaymentHceFragment paymentHceFragment) {
        }

        @Override
        public void injectTutorialFragment(TutorialFragment tutorialFragment) {
        }

        @Override
        public void injectPlanOptionsFragment(PlanOptionsFragment planOptionsFragment) {
        }

        @Override
        public void injectTutorialContainerFragment(TutorialContainerFragment tutorialContainerFragment) {
        }

        @Override
        public void injectConnectionFragment(ConnectionFragment connectionFragment) {
        }

        @Override
        public void injectTadFragment(TadFragment tadFragment) {
        }

        @Override
        public void injectPaymentStateHceSuccessFragment(PaymentStateHceSuccessFragment paymentStateHceSuccessFragment) {
        }

        @Override
        public void injectGarneTiaFragment(GarneTiaFragment garneTiaFragment) {
        }

        @Override
        public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
        }

        @Override
        public void injectPerformanceFragment(PerformanceFragment performanceFragment) {
        }

        @Override
        public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
        }

        @Override
        public void injectPreHomeFragment(PreHomeFragment preHomeFragment) {
        }

        @Override
        public void injectJourneyStepsFragment(JourneyStepsFragment journeyStepsFragment) {
        }

        @Override
        public void injectJourneyFormFragment(JourneyFormFragment journeyFormFragment) {
        }

        @Override
        public void injectHceCardFragment(HceCardFragment hceCardFragment) {
        }

        @Override
        public void injectAddJourneyFavoriteDialogFragment(AddJourneyFavoriteDialogFragment addJourneyFavoriteDialogFragment) {
        }

        @Override
        public void injectGarneTiaResultFragment(GarneTiaResultFragment garneTiaResultFragment) {
        }

        @Override
        public void injectSettingTimeFragment(SettingTimeFragment settingTimeFragment) {
        }

        @Override
        public void injectAlertParamFragment(AlertParamFragment alertParamFragment) {
        }

        @Override
        public void injectPaymentStateHceWebviewFragment(PaymentStateHceWebviewFragment paymentStateHceWebviewFragment) {
        }

        @Override
        public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
        }

        @Override
        public void injectCommunicationFragment(CommunicationFragment communicationFragment) {
        }

        @Override
        public void injectDeleteFavoriteDialogFragment(DeleteFavoriteDialogFragment deleteFavoriteDialogFragment) {
        }

        @Override
        public void injectSignInFragment(SignInFragment signInFragment) {
        }

        @Override
        public void injectHistoricalFragment(HistoricalFragment historicalFragment) {
        }

        @Override
        public void injectPaymentStateHceErrorFragment(PaymentStateHceErrorFragment paymentStateHceErrorFragment) {
        }

        @Override
        public void injectSystemFragment(SystemFragment systemFragment) {
        }

        @Override
        public void injectBikeFragment(BikeFragment bikeFragment) {
        }

        @Override
        public void injectHceBasketFragment(HceBasketFragment hceBasketFragment) {
        }

        @Override
        public void injectTicketsFragment(TicketsFragment ticketsFragment) {
        }

        @Override
        public void injectDisplayModeFragment(DisplayModeFragment displayModeFragment) {
        }

        @Override
        public void injectCurrentTitleFragment(CurrentTitleFragment currentTitleFragment) {
        }

        @Override
        public void injectLegalNoticeFragment(LegalNoticeFragment legalNoticeFragment) {
        }

        @Override
        public void injectLogoutFragment(LogoutFragment logoutFragment) {
        }

        @Override
        public void injectJourneySummaryFragment(JourneySummaryFragment journeySummaryFragment) {
        }

        @Override
        public void injectLinesMappingFragment(LinesMappingFragment linesMappingFragment) {
        }

        @Override
        public void injectParkingRideFragment(ParkingRideFragment parkingRideFragment) {
        }

        @Override
        public void injectChangeMailFragment(ChangeMailFragment changeMailFragment) {
        }

        @Override
        public void injectLanguageFragmentHeader(LanguageFragmentHeader languageFragmentHeader) {
        }

        @Override
        public void injectPaymentStateHceProgressFragment(PaymentStateHceProgressFragment paymentStateHceProgressFragment) {
        }
      }

      /**
       * Collects the Fragment and builds a FragmentCImpl. The builder is single-use by convention,
       * since build() does not clear the stored fragment.
       */
      private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public MainApplication_HiltComponents.FragmentC build() {
          // Dagger's checkBuilderRequirement throws IllegalStateException when fragment(...) was
          // never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragmentParam) {
          // Rejects a null fragment at once with Dagger's checkNotNull, so the failure points at
          // the caller instead of surfacing later in build().
          this.fragment = Preconditions.checkNotNull(fragmentParam);
          return this;
        }
      }
    }

    /**
     * Collects the Activity and builds an ActivityCImpl bound to it.
     */
    private final class ActivityCBuilder implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activityParam) {
        // A null Activity fails here through Dagger's checkNotNull, before build() can run.
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when activity(...) was never called; otherwise every
        // ActivityCImpl gets a non-null Activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }
  }

  /**
   * Stateless builder: build() needs no inputs and returns a new ActivityRetainedCImpl each call.
   */
  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Static entry point for building the application component. Setting the context module is
   * required; the RCEProvider falls back to a new one.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RCEProvider rceProviderInstance;

    /**
     * Stores the module after a null check, so a missing module fails here instead of deep inside
     * a repository constructor.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the component in the order the constructor needs: it validates the module, fills in
     * a default RCEProvider, then builds.
     */
    public MainApplication_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, since
      // nearly every binding here reads the Context from it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Builder exposes no setter for this field, so it is null at this point and build() supplies
      // a new RCEProvider.
      if (rceProviderInstance == null) {
        this.rceProviderInstance = new RCEProvider();
      }
      return new DaggerMainApplication_HiltComponents_ApplicationC(applicationContextModule, rceProviderInstance);
    }

    /**
     * Private so that builder() is the only way to get one.
     */
    private Builder() {
    }
  }
}
