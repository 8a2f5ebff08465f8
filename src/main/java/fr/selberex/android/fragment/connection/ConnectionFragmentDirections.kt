/*
 * Builds navigation directions from the connection screen to sign-up or sign-in, each carrying one
 * boolean flag. Callers use the two companion factories, which hide the private data classes
 * behind the NavDirections type.
 */
package fr.selberex.android.fragment.connection

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.selberex.android.R

public class ConnectionFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag compare equal.
   */
  private data class ActionToSignUp(
    private val redirectToBuyTickets: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_sign_up

    public override val arguments: Bundle
        get() {
      // A fresh Bundle is built on every read of arguments. It holds only the flag, under the key
      // redirectToBuyTickets.
      val result = Bundle()
      result.putBoolean("redirectToBuyTickets", this.redirectToBuyTickets)
      return result
    }
  }

  private data class ActionToSignIn(
    private val redirectToBuyTickets: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_sign_in

    public override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putBoolean("redirectToBuyTickets", this.redirectToBuyTickets)
      return result
    }
  }

  public companion object {
    public fun actionToSignUp(redirectToBuyTickets: Boolean): NavDirections =
        ActionToSignUp(redirectToBuyTickets)

    public fun actionToSignIn(redirectToBuyTickets: Boolean): NavDirections =
        ActionToSignIn(redirectToBuyTickets)
  }
}
