/*
 * Receives a JourneyStepsFragment to fill; Hilt_JourneyStepsFragment.inject calls it on first
 * attach.
 */
package fr.selberex.android.fragment.journeysteps;

public interface JourneyStepsFragment_GeneratedInjector {
  void injectJourneyStepsFragment(JourneyStepsFragment journeyStepsFragment);
}
