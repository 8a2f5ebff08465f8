/*
 * Builds the single navigation action from the HCE basket screen to payment, carrying an optional
 * tariff and coupon in a Bundle.
 */
package fr.selberex.android.fragment.hce.basket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.model.Coupon
import java.io.Serializable

class HceBasketFragmentDirections private constructor() {
  /**
   * Both values may be null, and a null tariff or coupon is still written under its key, mapping
   * to null.
   */
  private data class ActionPayment(
    public val tariff: Tariff?,
    public val coupon: Coupon?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Tariff is imported from the sdkticketing package, so which branch runs depends on that
        // class. Tariff is written before coupon, so a Tariff fitting neither interface throws
        // before Coupon is checked.
        if (Parcelable::class.java.isAssignableFrom(Tariff::class.java)) {
          result.putParcelable("tariff", this.tariff as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Tariff::class.java)) {
          result.putSerializable("tariff", this.tariff as Serializable?)
        } else {
          throw UnsupportedOperationException(Tariff::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
          result.putParcelable("coupon", this.coupon as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
          result.putSerializable("coupon", this.coupon as Serializable?)
        } else {
          throw UnsupportedOperationException(Coupon::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only public factory, and the returned object exposes only the action id and
     * arguments.
     */
    public fun actionPayment(tariff: Tariff?, coupon: Coupon?): NavDirections = ActionPayment(tariff, coupon)
  }
}
