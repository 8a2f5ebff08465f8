/*
 * Empty interface with no members, named for ConnectionViewModel.
 */
package fr.selberex.android.fragment.connection;

public interface ConnectionViewModel_HiltModule {
}
