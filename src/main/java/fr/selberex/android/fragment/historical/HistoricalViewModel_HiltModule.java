/*
 * Declares no members; it carries no bindings of its own.
 */
package fr.selberex.android.fragment.historical;

public interface HistoricalViewModel_HiltModule {
}
