/*
 * Empty interface with no members, present only as a named type.
 */
package fr.selberex.android.fragment.journeySummary;

public interface JourneySummaryViewModel_HiltModule {
}
