/*
 * Empty interface with no members, named for ChangeMailViewModel.
 */
package fr.selberex.android.fragment.changeMail;

public interface ChangeMailViewModel_HiltModule {
}
