/*
 * Empty interface: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.account;

public interface AccountViewModel_HiltModule {
}
