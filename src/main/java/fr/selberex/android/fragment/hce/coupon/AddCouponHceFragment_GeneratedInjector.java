/*
 * Declares the single injection entry point that fills in an AddCouponHceFragment's dependencies.
 */
package fr.selberex.android.fragment.hce.coupon;

public interface AddCouponHceFragment_GeneratedInjector {
  void injectAddCouponHceFragment(AddCouponHceFragment addCouponHceFragment);
}
