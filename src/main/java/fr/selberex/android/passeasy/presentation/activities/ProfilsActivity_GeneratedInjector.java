/*
 * Declares one method, injectProfilsActivity, which an implementer applies to a given
 * ProfilsActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface ProfilsActivity_GeneratedInjector {
  void injectProfilsActivity(ProfilsActivity profilsActivity);
}
