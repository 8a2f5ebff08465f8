/*
 * An empty interface with no methods or constants, adding nothing but its type.
 */
package fr.selberex.android.fragment.hce.payment.success;

public interface PaymentStateHceSuccessViewModel_HiltModule {
}
