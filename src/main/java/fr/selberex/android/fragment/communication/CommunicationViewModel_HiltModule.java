/*
 * Empty interface with no members, named for CommunicationViewModel.
 */
package fr.selberex.android.fragment.communication;

public interface CommunicationViewModel_HiltModule {
}
