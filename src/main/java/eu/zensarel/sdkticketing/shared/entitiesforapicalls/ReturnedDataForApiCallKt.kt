/*
 * Adds a null-safe success check to the returned status, where only an executionCode of exactly 0
 * counts as success.
 */
@file:JvmName("ReturnedDataForApiCallKt")

package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import androidx.annotation.Keep

@Keep
fun ReturnedDataForApiCall?.isSuccessful(): Boolean {
    return this?.executionCode != null && this.executionCode == 0
}
