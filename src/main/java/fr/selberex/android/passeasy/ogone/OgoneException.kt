/*
 * Plain Exception subclass that only forwards an optional message.
 */
package fr.selberex.android.passeasy.ogone

class OgoneException(message: String?) : Exception(message)
