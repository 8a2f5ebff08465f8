/*
 * Hilt_CommunicationFragment.inject() casts d() to this type and calls it once per fragment.
 */
package fr.selberex.android.fragment.settings.communication;

public interface CommunicationFragmentInjector {
  void injectCommunicationFragment(CommunicationFragment communicationFragment);
}
