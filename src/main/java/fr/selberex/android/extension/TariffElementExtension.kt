/*
 * Flags a tariff element whose type code is 3.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.tariff.TariffElement

fun TariffElement.isContract() = type == 3
