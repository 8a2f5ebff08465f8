/*
 * Reads an exception's localized message, passing any non-null value to a no-op.
 */
package app.extensions

fun Exception.checkLocalizedMessage() {
    localizedMessage?.touch()
}
