/*
 * Single-method injection hook for HistoricalFragment, reached through its Hilt component.
 */
package fr.selberex.android.fragment.historical;

public interface HistoricalFragment_GeneratedInjector {
  void inject(HistoricalFragment historicalFragment);
}
