/*
 * Declares a single injection method taking a PreHomeFragment.
 */
package fr.selberex.android.fragment.prehome;

public interface PreHomeFragment_GeneratedInjector {
  void injectPreHomeFragment(PreHomeFragment preHomeFragment);
}
