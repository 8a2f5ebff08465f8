/*
 * Substitutes the R.string.empty resource id, not zero, for a null Int.
 */
package fr.selberex.android.extension

import fr.selberex.android.R

fun Int?.toIntOrEmpty(): Int {
    return this ?: R.string.empty
}
