/*
 * Resolves text from the ReferentialLocalizable's string and uses the fallback when that string is
 * missing or localizes to null or empty.
 */
package fr.selberex.android.model

import android.content.Context

class ReferentialLocalizableFallback(val referentialLocalizable: ReferentialLocalizable?, val fallback: String?) {

    fun resolveString(context: Context): String? {
        return if ((referentialLocalizable?.string?.localize(context) ?: "") != "") {
            referentialLocalizable?.string?.localize(context)
        }
        else {
            fallback
        }
    }
}
