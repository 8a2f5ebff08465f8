/*
 * Injection contract for MainApplication, implemented by the ApplicationC component class.
 */
package fr.selberex.android.application;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
