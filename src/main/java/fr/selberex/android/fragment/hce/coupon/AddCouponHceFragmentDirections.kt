/*
 * Builds the navigation directions from the coupon-adding screen to the basket destination,
 * carrying a Coupon under the "coupon" argument key. Callers go through the companion factory,
 * which wraps the coupon in a private data class; the navigation component then reads actionId and
 * arguments from it.
 */
package fr.selberex.android.fragment.hce.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.selberex.android.R
import fr.selberex.android.model.Coupon
import java.io.Serializable

class AddCouponHceFragmentDirections private constructor() {

    private data class ActionBasket(
        private val coupon: Coupon
    ) : NavDirections {
        override val actionId = R.id.action_basket

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read, and Parcelable is preferred
                // when Coupon implements both; with neither, the exception surfaces on that read,
                // not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
                    result.putParcelable("coupon", this.coupon as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
                    result.putSerializable("coupon", this.coupon as Serializable)
                } else {
                    throw UnsupportedOperationException(Coupon::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBasket(coupon: Coupon): NavDirections = ActionBasket(coupon)
    }
}
