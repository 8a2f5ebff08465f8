/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.hce.history;

public interface HcePurchaseHistoryViewModel_HiltModule {
}
