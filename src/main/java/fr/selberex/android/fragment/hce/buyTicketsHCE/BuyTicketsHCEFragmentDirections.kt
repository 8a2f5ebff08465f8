/*
 * Builds navigation actions for the buy-tickets screen. Companion factories wrap each argument in
 * a private data class that implements NavDirections, and the navigation controller then reads
 * actionId and arguments from it. One action carries a Tariff under the key "tariff"; the other
 * carries the Boolean "redirectToBuyTickets".
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import java.io.Serializable

class BuyTicketsHCEFragmentDirections private constructor() {
  private data class NavigateToBasket(
    private val tariff: Tariff
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_basket

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // The check runs on the Tariff class itself. The bundle uses Parcelable when the class
      // allows it and Serializable otherwise, and it throws if neither applies; this happens on
      // every read of arguments.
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

  private data class ActionOpenConnection(
    private val redirectToBuyTickets: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_connection

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putBoolean("redirectToBuyTickets", this.redirectToBuyTickets)
      return result
    }
  }

  companion object {
    public fun navigateToBasket(tariff: Tariff): NavDirections = NavigateToBasket(tariff)

    public fun actionOpenConnection(redirectToBuyTickets: Boolean): NavDirections =
        ActionOpenConnection(redirectToBuyTickets)
  }
}
