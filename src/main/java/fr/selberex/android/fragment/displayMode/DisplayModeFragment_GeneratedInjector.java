/*
 * Declares the single injection hook that receives a DisplayModeFragment.
 */
package fr.selberex.android.fragment.displayMode;

public interface DisplayModeFragment_GeneratedInjector {
  void injectDisplayModeFragment(DisplayModeFragment displayModeFragment);
}
