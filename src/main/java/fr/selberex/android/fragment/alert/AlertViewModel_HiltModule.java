/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.alert;

public interface AlertViewModel_HiltModule {
}
