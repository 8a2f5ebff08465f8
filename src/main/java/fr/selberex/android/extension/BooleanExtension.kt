package fr.selberex.android.extension

/**
 * To have easiest boolean nullable check
 **/
fun Boolean?.isTrue(): Boolean {
    // Both null and false give false.
    return this == true
}
