/*
 * Declares one method that takes an InformationFragment for an implementing object to act on.
 */
package fr.selberex.android.fragment.information;

public interface InformationFragment_GeneratedInjector {
  void injectInformationFragment(InformationFragment informationFragment);
}
