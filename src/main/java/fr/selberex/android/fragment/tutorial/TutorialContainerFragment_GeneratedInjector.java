/*
 * Declares the one method that injects dependencies into a TutorialContainerFragment.
 */
package fr.selberex.android.fragment.tutorial;

public interface TutorialContainerFragment_GeneratedInjector {
  void injectTutorialContainerFragment(TutorialContainerFragment tutorialContainerFragment);
}
