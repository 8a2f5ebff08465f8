/*
 * Declares a single injection method taking a ResetPasswordFragment.
 */
package fr.selberex.android.fragment.resetPassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
