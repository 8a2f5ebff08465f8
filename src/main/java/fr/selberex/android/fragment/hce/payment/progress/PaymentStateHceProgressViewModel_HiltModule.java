/*
 * An empty interface with no methods or constants, adding nothing but its type.
 */
package fr.selberex.android.fragment.hce.payment.progress;

public interface PaymentStateHceProgressViewModel_HiltModule {
}
