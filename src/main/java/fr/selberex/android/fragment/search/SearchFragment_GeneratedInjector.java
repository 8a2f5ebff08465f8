/*
 * Single-method contract through which the component injects a SearchFragment.
 */
package fr.selberex.android.fragment.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
