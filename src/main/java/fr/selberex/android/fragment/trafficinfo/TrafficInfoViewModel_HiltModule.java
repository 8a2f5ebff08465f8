/*
 * Empty marker interface; it declares no members.
 */
package fr.selberex.android.fragment.trafficinfo;

public interface TrafficInfoViewModel_HiltModule {
}
