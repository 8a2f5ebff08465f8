/*
 * Declares one method, injectExpiredContractsActivity, which an implementer applies to a given
 * ExpiredContractsActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface ExpiredContractsActivity_GeneratedInjector {
  void injectExpiredContractsActivity(ExpiredContractsActivity expiredcontractsActivity);
}
