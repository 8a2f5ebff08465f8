/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.hce.payment;

public interface PaymentHceViewModel_HiltModule {
}
