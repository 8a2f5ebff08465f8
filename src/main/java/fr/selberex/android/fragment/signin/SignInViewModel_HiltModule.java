/*
 * Empty interface declaring no methods, constants or supertypes.
 */
package fr.selberex.android.fragment.signin;

public interface SignInViewModel_HiltModule {
}
