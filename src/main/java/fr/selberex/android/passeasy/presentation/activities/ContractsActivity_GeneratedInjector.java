/*
 * Declares one method, injectContractsActivity, which an implementer applies to a given
 * ContractsActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface ContractsActivity_GeneratedInjector {
  void injectContractsActivity(ContractsActivity contractsActivity);
}
