/*
 * Groups seven nested abstract component classes: application, retained activity, activity,
 * fragment, view, view-with-fragment and service. Every one implements ha.a_2. The activity and
 * fragment classes also implement the per-screen injector interfaces; the activity base classes
 * cast their c() result to those interfaces in inject(). Several classes also implement member
 * types of ea.a_2 and fa.a_2. Those are the same classes the activity bases use for their default
 * ViewModel factory and their component manager.
 */
package fr.selberex.android.application;

import androidx.lifecycle.ViewModelProvider;

import ca.c_2;

import fa.b_2;
import fa.e_2;

import fr.selberex.android.activity.hce.HCEActivity_GeneratedInjector;
import fr.selberex.android.activity.home.HomeActivity_GeneratedInjector;
import fr.selberex.android.activity.splashscreen.SplashScreenActivity_GeneratedInjector;
import fr.selberex.android.fragment.account.AccountFragment_GeneratedInjector;
import fr.selberex.android.fragment.alert.AlertParamFragment_GeneratedInjector;
import fr.selberex.android.fragment.app_bar.AppBarFragment_GeneratedInjector;
import fr.selberex.android.fragment.bike.BikeFragment_GeneratedInjector;
import fr.selberex.android.fragment.changeMail.ChangeMailFragment_GeneratedInjector;
import fr.selberex.android.fragment.communication.CommunicationFragment_GeneratedInjector;
import fr.selberex.android.fragment.connection.ConnectionFragment_GeneratedInjector;
import fr.selberex.android.fragment.displayMode.DisplayModeFragment_GeneratedInjector;
import fr.selberex.android.fragment.favorite.DeleteFavoriteDialogFragment_GeneratedInjector;
import fr.selberex.android.fragment.favorite.FavoriteFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.basket.HceBasketFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.buyTicketsHCE.BuyTicketsHCEFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.coupon.AddCouponHceFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.current.card.CurrentTitleHceFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.current.current.CurrentTitleFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.hcecard.HceCardFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.history.HcePurchaseHistoryFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.payment.PaymentHceFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.payment.error.PaymentStateHceErrorFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.payment.progress.PaymentStateHceProgressFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.payment.success.PaymentStateHceSuccessFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.payment.webview.PaymentStateHceWebviewFragment_GeneratedInjector;
import fr.selberex.android.fragment.hce.tickets.TicketsFragment_GeneratedInjector;
import fr.selberex.android.fragment.historical.HistoricalFragment_GeneratedInjector;
import fr.selberex.android.fragment.information.InformationFragment_GeneratedInjector;
import fr.selberex.android.fragment.journey.AddJourneyFavoriteDialogFragment_GeneratedInjector;
import fr.selberex.android.fragment.journey.JourneyFormFragment_GeneratedInjector;
import fr.selberex.android.fragment.journeySummary.JourneySummaryFragment_GeneratedInjector;
import fr.selberex.android.fragment.journeysteps.JourneyStepsFragment_GeneratedInjector;
import fr.selberex.android.fragment.language.LanguageFragmentHeader_GeneratedInjector;
import fr.selberex.android.fragment.language.LanguageFragment_GeneratedInjector;
import fr.selberex.android.fragment.legalNotice.LegalNoticeFragment_GeneratedInjector;
import fr.selberex.android.fragment.linesmapping.LinesMappingFragment_GeneratedInjector;
import fr.selberex.android.fragment.logout.LogoutFragment_GeneratedInjector;
import fr.selberex.android.fragment.map.MapFragment_GeneratedInjector;
import fr.selberex.android.fragment.menu.MenuFragment_GeneratedInjector;
import fr.selberex.android.fragment.garnetia.GarneTiaFragment_GeneratedInjector;
import fr.selberex.android.fragment.garnetia.GarneTiaResultFragment_GeneratedInjector;
import fr.selberex.android.fragment.parkingride.ParkingRideFragment_GeneratedInjector;
import fr.selberex.android.fragment.performance.PerformanceFragment_GeneratedInjector;
import fr.selberex.android.fragment.planOptions.PlanOptionsFragment_GeneratedInjector;
import fr.selberex.android.fragment.prehome.PreHomeFragment_GeneratedInjector;
import fr.selberex.android.fragment.resetPassword.ResetPasswordFragment_GeneratedInjector;
import fr.selberex.android.fragment.schedule.ScheduleFragment_GeneratedInjector;
import fr.selberex.android.fragment.search.SearchFragment_GeneratedInjector;
import fr.selberex.android.fragment.settingtime.SettingTimeFragment_GeneratedInjector;
import fr.selberex.android.fragment.signin.SignInFragment_GeneratedInjector;
import fr.selberex.android.fragment.signup.SignUpFragment_GeneratedInjector;
import fr.selberex.android.fragment.subwayaccess.SubwayAccessFragment_GeneratedInjector;
import fr.selberex.android.fragment.system.SystemFragment_GeneratedInjector;
import fr.selberex.android.fragment.tad.TadFragment_GeneratedInjector;
import fr.selberex.android.fragment.trafficinfo.TrafficInfoFragment_GeneratedInjector;
import fr.selberex.android.fragment.tutorial.TutorialContainerFragment_GeneratedInjector;
import fr.selberex.android.fragment.tutorial.TutorialFragment_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.BasketActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.ChargeActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.ExpiredContractsActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.HistoriqueActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.PaymentActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.ProfilsActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.ReadActivity_GeneratedInjector;
import fr.selberex.android.passeasy.presentation.activities.SaleablesActivity_GeneratedInjector;

import ha.a_2;

import java.util.Set;

public final class MainApplication_HiltComponents {
  /**
   * Private constructor: the outer class only groups its nested static types and cannot be
   * instantiated from outside.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Like ViewC and ServiceC, this class declares nothing beyond ha.a_2. Being abstract, only a
   * concrete subclass can be instantiated.
   */
  public abstract static class ViewWithFragmentC implements a_2 {
  }

  /**
   * Carries only the ha.a_2 contract. Any methods a subclass must provide come from that
   * interface.
   */
  public abstract static class ViewC implements a_2 {
  }

  /**
   * Service-level counterpart: implements ha.a_2 alone and adds no injector interfaces.
   */
  public abstract static class ServiceC implements a_2 {
  }

  /**
   * Implements one _GeneratedInjector interface for each fragment class imported above, plus
   * ca.c_2, ea.a_2.b_2 and ha.a_2. A new fragment that casts to its own injector interface needs
   * that interface added to this list; an object cast to an interface it lacks throws
   * ClassCastException. Because the class is abstract, the inject methods of all these interfaces
   * stay unimplemented here, and a concrete subclass must supply every one.
   */
  public abstract static class FragmentC implements c_2, ea.a_2.b_2, a_2, AccountFragment_GeneratedInjector, AlertParamFragment_GeneratedInjector, AppBarFragment_GeneratedInjector, BikeFragment_GeneratedInjector, ChangeMailFragment_GeneratedInjector, CommunicationFragment_GeneratedInjector, ConnectionFragment_GeneratedInjector, DisplayModeFragment_GeneratedInjector, DeleteFavoriteDialogFragment_GeneratedInjector, FavoriteFragment_GeneratedInjector, HceBasketFragment_GeneratedInjector, BuyTicketsHCEFragment_GeneratedInjector, AddCouponHceFragment_GeneratedInjector, CurrentTitleHceFragment_GeneratedInjector, CurrentTitleFragment_GeneratedInjector, HceCardFragment_GeneratedInjector, HcePurchaseHistoryFragment_GeneratedInjector, PaymentHceFragment_GeneratedInjector, PaymentStateHceErrorFragment_GeneratedInjector, PaymentStateHceProgressFragment_GeneratedInjector, PaymentStateHceSuccessFragment_GeneratedInjector, PaymentStateHceWebviewFragment_GeneratedInjector, TicketsFragment_GeneratedInjector, HistoricalFragment_GeneratedInjector, InformationFragment_GeneratedInjector, AddJourneyFavoriteDialogFragment_GeneratedInjector, JourneyFormFragment_GeneratedInjector, JourneySummaryFragment_GeneratedInjector, JourneyStepsFragment_GeneratedInjector, LanguageFragmentHeader_GeneratedInjector, LanguageFragment_GeneratedInjector, LegalNoticeFragment_GeneratedInjector, LinesMappingFragment_GeneratedInjector, LogoutFragment_GeneratedInjector, MapFragment_GeneratedInjector, MenuFragment_GeneratedInjector, GarneTiaFragment_GeneratedInjector, GarneTiaResultFragment_GeneratedInjector, ParkingRideFragment_GeneratedInjector, PerformanceFragment_GeneratedInjector, PlanOptionsFragment_GeneratedInjector, PreHomeFragment_GeneratedInjector, ResetPasswordFragment_GeneratedInjector, ScheduleFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SettingTimeFragment_GeneratedInjector, SignInFragment_GeneratedInjector, SignUpFragment_GeneratedInjector, SubwayAccessFragment_GeneratedInjector, SystemFragment_GeneratedInjector, TadFragment_GeneratedInjector, TrafficInfoFragment_GeneratedInjector, TutorialContainerFragment_GeneratedInjector, TutorialFragment_GeneratedInjector {
    // Re-declares the inherited accessor as abstract with a Set<ViewModelProvider.Factory> return
    // type, so a concrete subclass must supply the factory set for fragments.
    @Override
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactory();
  }

  /**
   * Implements MainApplication_GeneratedInjector, the interface Hilt_MainApplication casts its c()
   * result to in onCreate, along with fa.b_2.c_2 and ha.a_2. If the object behind that c() lacked
   * this interface, startup would throw ClassCastException before super.onCreate ran.
   */
  public abstract static class ApplicationC implements b_2.c_2, a_2, MainApplication_GeneratedInjector {
  }

  /**
   * Carries no injector interfaces. Besides ca.b_2 and ha.a_2, it implements fa.a_2.a_3, a member
   * type of fa.a_2, the class each activity base instantiates as its component manager.
   */
  public abstract static class ActivityRetainedC implements ca.b_2, fa.a_2.a_3, a_2 {
  }

  /**
   * Implements the activity injector interfaces for HCEActivity, HomeActivity and
   * SplashScreenActivity, whose base classes cast c() to them in inject(), and for the passeasy
   * presentation activities. It also implements ea.a_2.a_3, a member type of ea.a_2; the activity
   * bases query that class's static a first for a default ViewModel factory. An activity that
   * casts c() to a new injector interface needs that interface listed here too.
   */
  public abstract static class ActivityC implements ca.a_2, ea.a_2.a_3, e_2.a_2, a_2, HCEActivity_GeneratedInjector, HomeActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, BasketActivity_GeneratedInjector, ChargeActivity_GeneratedInjector, ContractsActivity_GeneratedInjector, ExpiredContractsActivity_GeneratedInjector, HistoriqueActivity_GeneratedInjector, PaymentActivity_GeneratedInjector, ProfilsActivity_GeneratedInjector, ReadActivity_GeneratedInjector, SaleablesActivity_GeneratedInjector {
    /**
     * Abstract re-declaration of the inherited accessor: a concrete subclass decides which
     * ViewModelProvider.Factory instances the activities receive.
     */
    @Override
    public abstract Set<ViewModelProvider.Factory> getActivityViewModelFactory();
  }
}
