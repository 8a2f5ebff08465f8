/*
 * Declares one method, injectReadActivity, which an implementer applies to a given ReadActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface ReadActivity_GeneratedInjector {
  void injectReadActivity(ReadActivity readActivity);
}
