/*
 * Declares the single call that receives a SearchFragment to inject.
 */
package fr.selberex.android.screen.search;

public interface SearchFragmentInjector {
    void injectFragment(SearchFragment searchFragment);
}
