/*
 * Declares one method that accepts a LinesMappingFragment for injection.
 */
package fr.selberex.android.fragment.linesmapping;

public interface LinesMappingFragment_GeneratedInjector {
  void inject(LinesMappingFragment linesMappingFragment);
}
