/*
 * Pairs each preference mode with its string value, such as MinWalking with "min_walking".
 */
package fr.selberex.android.model

enum class PreferenceMode constructor(val value: String) {
    Fast("fast"),
    Simple("simple"),
    MinWalking("min_walking")
}
