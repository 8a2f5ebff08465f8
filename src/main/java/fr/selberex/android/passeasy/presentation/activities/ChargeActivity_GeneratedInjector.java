/*
 * Declares one method, injectChargeActivity, which an implementer applies to a given
 * ChargeActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface ChargeActivity_GeneratedInjector {
  void injectChargeActivity(ChargeActivity chargeActivity);
}
