/*
 * Contract the component must meet to receive a TrafficInfoFragment.
 */
package fr.selberex.android.fragment.trafficinfo;

public interface TrafficInfoFragment_GeneratedInjector {
    void injectTrafficInfoFragment(TrafficInfoFragment trafficInfoFragment);
}
