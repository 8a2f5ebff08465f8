/*
 * Copies the redirect URL from a hosted checkout response into a caller-supplied mutable holder,
 * where anyone sharing that holder can read it.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.model.worldline.HostedCheckoutsResponse
import fr.selberex.common.model.ApiResult
import kotlin.jvm.internal.Ref

internal class InitPaymentUpdateStatusOrder2(private val redirectUrl: Ref.ObjectRef<String?>) {
  suspend operator fun invoke(statusOrder: ApiResult<*>) {
    // A null data() stores a null URL, overwriting whatever the holder held before.
    redirectUrl.element = (statusOrder.data() as HostedCheckoutsResponse?)?.redirectUrl
  }
}
