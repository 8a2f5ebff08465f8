/*
 * Contract for hiding the soft keyboard; reading the property performs it.
 */
package fr.selberex.android.usecase

interface KeyboardUseCaseInterface {

    val hideKeyboard: Unit

}
