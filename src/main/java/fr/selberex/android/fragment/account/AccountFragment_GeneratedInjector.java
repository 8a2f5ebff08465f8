/*
 * Single-method interface; inject takes one AccountFragment and returns nothing.
 */
package fr.selberex.android.fragment.account;

public interface AccountFragment_GeneratedInjector {
  void inject(AccountFragment accountFragment);
}
