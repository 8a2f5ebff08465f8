/*
 * Empty marker interface with no members of its own.
 */
package fr.selberex.android.fragment.subwayaccess;

public interface SubwayAccessViewModel_HiltModule {
}
