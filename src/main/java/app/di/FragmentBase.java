/*
 * Abstract marker type that collects the fragment component, the default factory entry point and
 * one injector interface per screen into a single supertype. A single implementation can therefore
 * supply injection for every listed fragment. The type declares nothing itself, so its behaviour
 * comes entirely from the interfaces it extends. A screen whose injector interface is missing from
 * this list is not covered by this supertype.
 */
package app.di;

import components.FragmentComponent;
import fr.selberex.android.fragment.map.MapFragmentInjector;
import fr.selberex.android.fragment.garnetia.GarneTiaDetailFragmentInjector;
import fr.selberex.android.screen.menu.accessStation.AccessStationFragmentInjector;
import generated.GeneratedComponent;
import viewmodel.DefaultFactories;

/**
 * The order of the implemented interfaces has no effect in Java. Three injectors are imported by
 * simple name, and the rest are written with their full package names.
 */
public abstract class FragmentBase implements
        FragmentComponent,
        DefaultFactories.FragmentEntryPoint,
        GeneratedComponent,
        fr.selberex.android.fragment.account.AccountFragmentInjector,
        fr.selberex.android.fragment.connection.ConnectionFragmentInjector,
        fr.selberex.android.fragment.favorite.FavoriteFragmentInjector,
        fr.selberex.android.fragment.favorite.FavoriteEditFragmentInjector,
        fr.selberex.android.fragment.favorite.FavoriteAddFragmentInjector,
        fr.selberex.android.fragment.historical.HistoricalFragmentInjector,
        fr.selberex.android.fragment.information.InformationFragmentInjector,
        fr.selberex.android.fragment.linesmapping.LinesMappingFragmentInjector,
        MapFragmentInjector,
        fr.selberex.android.fragment.menu.MenuFragmentInjector,
        fr.selberex.android.fragment.menu.debug.DebugFragmentInjector,
        fr.selberex.android.fragment.menu.parkingride.ParkingRideFragmentInjector,
        fr.selberex.android.fragment.menu.tutorial.TutorialFragmentInjector,
        fr.selberex.android.fragment.garnetia.GarneTiaFragmentInjector,
        GarneTiaDetailFragmentInjector,
        fr.selberex.android.fragment.performance.PerformanceFragmentInjector,
        fr.selberex.android.fragment.planOptions.PlanOptionsFragmentInjector,
        fr.selberex.android.fragment.prehome.PrehomeFragmentInjector,
        fr.selberex.android.fragment.schedule.ScheduleFragmentInjector,
        fr.selberex.android.fragment.settings.SettingsFragmentInjector,
        fr.selberex.android.fragment.settings.communication.CommunicationFragmentInjector,
        fr.selberex.android.fragment.settings.language.LanguageFragmentHeaderInjector,
        fr.selberex.android.fragment.settings.language.LanguageFragmentInjector,
        fr.selberex.android.fragment.settings.legalNotice.LegalNoticeFragmentInjector,
        fr.selberex.android.fragment.settings.licence.LicenceFragmentInjector,
        fr.selberex.android.fragment.settings.settingtime.SettingTimeFragmentInjector,
        fr.selberex.android.fragment.settings.system.SystemFragmentInjector,
        fr.selberex.android.fragment.signin.SignInFragmentInjector,
        fr.selberex.android.fragment.signup.SignUpFragmentInjector,
        fr.selberex.android.fragment.tad.TadFragmentInjector,
        fr.selberex.android.screen.journeyForm.JourneyFormFragmentInjector,
        AccessStationFragmentInjector,
        fr.selberex.android.screen.menu.bike.BikeFragmentInjector,
        fr.selberex.android.screen.menu.carpool.CarpoolFragmentInjector,
        fr.selberex.android.screen.menu.networkInfo.NetworkInfoFragmentInjector,
        fr.selberex.android.screen.search.SearchFragmentInjector {
}
