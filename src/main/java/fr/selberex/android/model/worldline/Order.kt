/*
 * Pairs the order's amount with its references, and both are required.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class Order(
    val amountOfMoney: AmountOfMoney,
    val references: References
)
