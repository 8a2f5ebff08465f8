package app.extensions

/**
 * No-op on a [String].
 */
fun String.touch() {}
