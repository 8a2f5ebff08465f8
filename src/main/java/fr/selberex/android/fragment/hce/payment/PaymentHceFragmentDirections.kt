/*
 * Builds navigation directions out of the payment screen: one goes back to the basket carrying a
 * Tariff argument, and the other takes the coupon action with no arguments. Callers get them only
 * through the companion factories, because the constructor and the basket class are private.
 */
package fr.selberex.android.fragment.hce.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import java.io.Serializable

class PaymentHceFragmentDirections private constructor() {
  private data class BackToBasket(
    private val tariff: Tariff
  ) : NavDirections {
    override val actionId: Int = R.id.back_to_basket

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // Parcelable wins when Tariff implements both interfaces; if it implements neither, the
      // exception surfaces when arguments is read, not when backToBasket is called.
      if (Parcelable::class.java.isAssignableFrom(Tariff::class.java)) {
        result.putParcelable("tariff", this.tariff as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Tariff::class.java)) {
        result.putSerializable("tariff", this.tariff as Serializable)
      } else {
        throw UnsupportedOperationException(Tariff::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun backToBasket(tariff: Tariff): NavDirections = BackToBasket(tariff)

    fun toCoupon(): NavDirections = ActionOnlyNavDirections(R.id.toCoupon)
  }
}
