/*
 * Holds one card payment for Ogone: the order and payment amounts and IDs, card alias, locale,
 * redirect and callback URIs, browser data for 3-D Secure, and the process state and status. The
 * no-argument constructor leaves these payment fields null. The secondary constructor stores the
 * order amount, ID and alias and sets the state to ACTIVATED and the status to UNKNOWN. It also
 * parses the five URIs from the localhost URLs and fills in the browser headers, French locale,
 * EUR currency and the SAL operation. Callers then update the public vars as the payment proceeds.
 */
package fr.selberex.android.passeasy.ogone

import android.net.Uri

@Suppress("PropertyName", "SpellCheckingInspection")
class OgonePayment() {

    // Payment
    var aliasId: String? = null
    var orderAmount: Long? = null
    var orderId: Long? = null
    var paymentAmount: Long? = null
    var paymentId: String? = null
    var language: String? = null
    var currency: String? = null
    var cardHolderName: String? = null
    var setInBasket: Boolean = false
    var storePermanently:Boolean = false

    // Payment Callback Redirect
    var successURI: Uri? = null
    var failureURI: Uri? = null

    // Payment Callback UPDATE
    var acceptURI: Uri? = null
    var exceptionURI: Uri? = null
    var declineURI: Uri? = null

    // Payment data
    var browserAcceptHeader: String? = null
    var browserColorDepth: String? = null
    var browserLanguage: String? = null
    var browserTimeZone: Int? = null
    var flag3DS: String? = null

    // Payment authentication
    var mpi3DSRequestor: String? = null
    var exemptionIndicator3DS: String? = null
    var remoteAddr: String = "203.0.113.10"

    var operation: String? = null

    val storeAlias: String = "Y"

    val cardPaymentMethod: String = "CreditCard"

    // Redirection for softDecline
    val limitSoftDecline: Long = 3000
    val NCErrorSoftDecline: String = "40001139"
    val redirectionHost: String = "http://localhost"
    val failureURL: String = redirectionHost + "/failure"
    val successURL: String = redirectionHost + "/success"
    val acceptURL: String = redirectionHost + "/accept"
    val exceptionURL: String = redirectionHost + "/exception"
    val declineURL: String = redirectionHost + "/decline"

    var state: OgonePaymentProcessState? = null
    var status: OgonePaymentProcessStatus? = null
    var acceptance: String? = null

    constructor(orderAmount: Long?, orderId: Long?, aliasId: String?) : this() {
        this.orderAmount = orderAmount
        this.orderId = orderId
        this.aliasId = aliasId

        this.state = OgonePaymentProcessState.ACTIVATED
        this.status = OgonePaymentProcessStatus.UNKNOWN

        this.successURI = Uri.parse(successURL)
        this.failureURI = Uri.parse(failureURL)
        this.setInBasket = false

        this.acceptURI = Uri.parse(acceptURL)
        this.exceptionURI = Uri.parse(exceptionURL)
        this.declineURI = Uri.parse(declineURL)

        this.browserAcceptHeader = "*/*"
        this.browserColorDepth = "24"
        this.browserLanguage = "fr_FR"
        this.browserTimeZone = 120

        this.language = "fr_FR"
        this.currency = "EUR"

        this.operation = "SAL"

    }

    /**
     * Check if payment reaches the limitSoftDecline
     * @return true if payment reaches the limitSoftDecline, otherwise false
     */
    fun isAboveLimitSoftDecline(): Boolean {
        // Compares the raw orderAmount with limitSoftDecline 3000: 3000 gives true, 2999 gives
        // false, and a null amount gives false.
        return orderAmount != null && orderAmount!! >= limitSoftDecline
    }

    fun isStoredPermanently():Boolean {
        return storePermanently
    }
}
