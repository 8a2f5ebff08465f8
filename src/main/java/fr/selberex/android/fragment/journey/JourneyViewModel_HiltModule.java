/*
 * Empty interface with no members, present only as a named type.
 */
package fr.selberex.android.fragment.journey;

public interface JourneyViewModel_HiltModule {
}
