/*
 * Declares one method, injectBasketActivity, which an implementer applies to a given
 * BasketActivity.
 */
package fr.selberex.android.passeasy.presentation.activities;

public interface BasketActivity_GeneratedInjector {
  void injectBasketActivity(BasketActivity basketActivity);
}
