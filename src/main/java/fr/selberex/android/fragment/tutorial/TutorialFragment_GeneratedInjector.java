/*
 * Declares the one method that injects dependencies into a TutorialFragment.
 */
package fr.selberex.android.fragment.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
