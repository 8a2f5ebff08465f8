/*
 * Declares the single injection hook that receives a CommunicationFragment.
 */
package fr.selberex.android.fragment.communication;

public interface CommunicationFragment_GeneratedInjector {
  void injectCommunicationFragment(CommunicationFragment communicationFragment);
}
