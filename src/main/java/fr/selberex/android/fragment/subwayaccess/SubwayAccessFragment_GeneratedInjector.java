/*
 * Contract the component must meet so injectFragment can hand it the fragment.
 */
package fr.selberex.android.fragment.subwayaccess;

public interface SubwayAccessFragment_GeneratedInjector {
    void injectSubwayAccessFragment(SubwayAccessFragment subwayAccessFragment);
}
