/*
 * Declares one method taking a JourneyFormFragment; Hilt_JourneyFormFragment casts its c() result
 * to this type to call it.
 */
package fr.selberex.android.fragment.journey;

public interface JourneyFormFragment_GeneratedInjector {
  void injectJourneyFormFragment(JourneyFormFragment journeyFormFragment);
}
