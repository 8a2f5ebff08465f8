/*
 * Declares an empty singleton object with no members.
 */
package fr.selberex.android.passeasy.ogone

object OgonePaymentConstants
