/*
 * Empty interface type: it declares no methods, constants or nested types.
 */
package fr.selberex.android.fragment.logout;

public interface LogoutViewModel_HiltModule {
}
