package fr.selberex.android.extension

/**
 * To have easiest boolean nullable check
 **/
fun Boolean?.isTrue(): Boolean {
    // Both null and false give false.
    return this == true
}

fun Boolean?.isFalse(): Boolean = this == false

fun Boolean?.orFalse(): Boolean = this ?: false
