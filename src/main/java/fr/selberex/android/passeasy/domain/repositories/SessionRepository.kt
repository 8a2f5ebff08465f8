/*
 * Declares the session and basket operations: starting and clearing a session for a card, and
 * creating, loading, refreshing, confirming and paying a basket, with payment going through an
 * OgonePayment. Basket operations report their outcome through a BasketCallBack instead of
 * returning it.
 */
package fr.selberex.android.passeasy.domain.repositories

import eu.zensarel.rceandroidlibrary.RCE
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.domain.entities.Session
import fr.selberex.android.passeasy.ogone.OgonePayment

interface SessionRepository {
    fun loadReferential(source: GlobalReferential)
    /**
     * These properties are read-only and nullable through this interface, so callers must handle
     * their absence.
     */
    val basket: Basket?
    val card: Card?
    val saleableRenewal: Contract?
    fun hasActiveBasket() : Boolean
    fun isSessionOpen(): Boolean
    fun createBasket(rce: RCE, callback: BasketCallBack)
    fun loadBasket(rce: RCE, callback: BasketCallBack)
    /**
     * Unlike the other basket calls, no RCE is passed here.
     */
    fun refreshBasket(callback: BasketCallBack)
    fun updateInBasketStatus(rce: RCE, callback: BasketCallBack)
    fun addSaleable(saleable: Saleable)
    fun confirmBasket(rce: RCE, callback: BasketCallBack)
    fun isBasketPaid(): Boolean
    fun payBasket(rce: RCE, payment: OgonePayment, callback: BasketCallBack)
    /**
     * Unlike the basket calls, this returns its Session directly instead of through a callback.
     */
    fun startSession(card: Card): Session
    fun clearSession()
    fun setSaleableRenewal(selectedContract: Contract)
    fun clearBasket()
    fun resetCard()
}
