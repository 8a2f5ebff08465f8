/*
 * Declares one method, injectHistoriqueActivity, which an implementer applies to a given
 * HistoriqueActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface HistoriqueActivity_GeneratedInjector {
  void injectHistoriqueActivity(HistoriqueActivity historiqueActivity);
}
