/*
 * Empty interface with no members, named after TutorialContainerViewModel.
 */
package fr.selberex.android.fragment.tutorial;

public interface TutorialContainerViewModel_HiltModule {
}
