/*
 * Declares one method taking a JourneySummaryFragment, which Hilt_JourneySummaryFragment reaches
 * through a cast of c().
 */
package fr.selberex.android.fragment.journeySummary;

public interface JourneySummaryFragment_GeneratedInjector {
  void injectJourneySummaryFragment(JourneySummaryFragment journeySummaryFragment);
}
