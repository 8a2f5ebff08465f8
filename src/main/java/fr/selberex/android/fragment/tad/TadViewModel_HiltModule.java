/*
 * Empty marker interface with no members of its own.
 */
package fr.selberex.android.fragment.tad;

public interface TadViewModel_HiltModule {
}
