/*
 * Empty interface with no members, named for DisplayModeViewModel.
 */
package fr.selberex.android.fragment.displayMode;

public interface DisplayModeViewModel_HiltModule {
}
