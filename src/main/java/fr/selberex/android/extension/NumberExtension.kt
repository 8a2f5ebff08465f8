package fr.selberex.android.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp to pixels using the system display metrics rather than a Context's.
 */
fun Number.toPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
