/*
 * A plain label/value string pair, both empty by default, with no JSON helpers.
 */
package eu.zensarel.sdkticketing.types.global

import androidx.annotation.Keep

@Keep
data class ParamElement(
    var label: String = "",
    var value: String = ""

) {

}
