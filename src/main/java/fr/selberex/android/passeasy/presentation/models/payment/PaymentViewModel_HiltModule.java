/*
 * Declares an empty interface that defines no members.
 */
package fr.selberex.android.passeasy.presentation.models.payment;

public interface PaymentViewModel_HiltModule {
}
