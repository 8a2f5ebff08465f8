/*
 * Declares the single injection hook that receives a ConnectionFragment.
 */
package fr.selberex.android.fragment.connection;

public interface ConnectionFragment_GeneratedInjector {
  void injectConnectionFragment(ConnectionFragment connectionFragment);
}
