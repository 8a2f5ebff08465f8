/*
 * Declares one method, injectSaleablesActivity, which an implementer applies to a given
 * SaleablesActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface SaleablesActivity_GeneratedInjector {
  void injectSaleablesActivity(SaleablesActivity saleablesActivity);
}
