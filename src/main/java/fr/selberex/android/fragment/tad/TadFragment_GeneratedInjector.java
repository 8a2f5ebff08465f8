/*
 * Contract the component must meet to receive a TadFragment.
 */
package fr.selberex.android.fragment.tad;

public interface TadFragment_GeneratedInjector {
    void injectTadFragment(TadFragment tadFragment);
}
