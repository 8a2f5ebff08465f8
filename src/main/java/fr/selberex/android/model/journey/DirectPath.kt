/*
 * Three direct-path options, each paired with its lowercase string value.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep

@Keep
enum class DirectPath(val value: String) {
    Only("only"),
    None("none"),
    Indifferent("indifferent")
}
