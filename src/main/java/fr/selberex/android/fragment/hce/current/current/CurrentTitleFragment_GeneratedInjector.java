/*
 * Declares the single injection entry point that fills in a CurrentTitleFragment's dependencies.
 */
package fr.selberex.android.fragment.hce.current.current;

public interface CurrentTitleFragment_GeneratedInjector {
  void injectCurrentTitleFragment(CurrentTitleFragment currentTitleFragment);
}
