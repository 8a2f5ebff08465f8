/*
 * Declares an empty interface with no methods or fields.
 */
package fr.selberex.android.fragment.resetPassword;

public interface ResetPasswordViewModel_HiltModule {
}
