/*
 * Empty interface declaring no methods, constants or supertypes.
 */
package fr.selberex.android.fragment.signup;

public interface SignUpViewModel_HiltModule {
}
