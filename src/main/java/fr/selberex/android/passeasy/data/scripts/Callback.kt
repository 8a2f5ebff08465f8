/*
 * Reports a card read over NFC, or an error code.
 */
package fr.selberex.android.passeasy.data.scripts

import fr.selberex.android.passeasy.domain.entities.Card

interface Callback {
    fun onSuccess(card: Card)
    fun onError(rceErrorEnum: RCEErrorEnum)
}
