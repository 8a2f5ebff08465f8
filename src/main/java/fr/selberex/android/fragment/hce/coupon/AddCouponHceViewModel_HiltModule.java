/*
 * Empty marker interface for the AddCouponHceViewModel binding, declaring no members.
 */
package fr.selberex.android.fragment.hce.coupon;

public interface AddCouponHceViewModel_HiltModule {
}
