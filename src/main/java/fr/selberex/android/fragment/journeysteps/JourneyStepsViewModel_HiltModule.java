/*
 * Declares no members, so it exists only as a type name.
 */
package fr.selberex.android.fragment.journeysteps;

public interface JourneyStepsViewModel_HiltModule {}
