/*
 * Declares the single injection hook that receives a ChangeMailFragment.
 */
package fr.selberex.android.fragment.changeMail;

public interface ChangeMailFragment_GeneratedInjector {
  void injectChangeMailFragment(ChangeMailFragment changeMailFragment);
}
