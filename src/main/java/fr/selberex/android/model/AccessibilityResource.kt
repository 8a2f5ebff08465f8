/*
 * Pairs a drawable resource id with its accessibility content description text.
 */
package fr.selberex.android.model

data class AccessibilityResource(val imageRes: Int, val contentDesc: String)
