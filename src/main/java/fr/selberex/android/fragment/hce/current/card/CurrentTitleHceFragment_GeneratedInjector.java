/*
 * Declares the single injection entry point that fills in a CurrentTitleHceFragment's
 * dependencies.
 */
package fr.selberex.android.fragment.hce.current.card;

public interface CurrentTitleHceFragment_GeneratedInjector {
  void injectCurrentTitleHceFragment(CurrentTitleHceFragment currentTitleHceFragment);
}
