/*
 * Runs a card payment through a hosted tokenization page in a web view, followed by a server-side
 * direct payment call and, when needed, a status query. handleUri is called for each redirect the
 * web view reaches. It matches the redirect against the return URIs kept on the shared payment
 * object, then confirms the basket, sends the payment, reloads the page or queries status. Results
 * come back through Retrofit callbacks that write state and status on payment and report through
 * the completion's onProcessing, onChallengeRequired and onComplete. buildHostedPageUri needs
 * state ACTIVATED, and handleUri needs INITIATED or CONTINUED.
 */
package fr.selberex.android.passeasy.ogone

import android.net.Uri
import android.util.Log
import eu.zensarel.rceandroidlibrary.RCE
import fr.selberex.android.extension.isTrue
import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.repositories.BasketCallBack
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.utils.Constants
import java.util.UUID
import okhttp3.OkHttpClient
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * The order id, amount and alias id only seed the OgonePayment. controlWebView is where browser
 * parameters are read from and where challenge HTML or a new hosted page is loaded.
 */
internal class OgonePaymentProcess(
    orderId: Long?,
    orderAmount: Long?,
    aliasId: String?,
    val controlWebView: ControlWebView
) {
    /**
     * The only state shared between handleUri and the asynchronous callbacks; every outcome is
     * written here before completion is notified.
     */
    var payment = OgonePayment(orderAmount, orderId, aliasId)

    /**
     * Builds a fresh XML-decoding Retrofit client on each call and posts the payment
     * asynchronously, so it returns before any result; the outcome reaches handlePaymentResponse
     * or the failure branch below.
     */
    private fun sendPayment(completion: OgonePaymentProcessCompletion, webviewParameters: WebViewParameters) {
        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.url("https://secure.ogone.com/"))
            .addConverterFactory(SimpleXmlConverterFactory.create(Persister(AnnotationStrategy())))
            .client(OkHttpClient.Builder().build())
            .build()

        // The digest passed as the last argument of pay is the SHA-1 hex of this builder's string.
        val builder = OgoneUriBuilderUtils.buildPaymentParams(
            payment,
            webviewParameters,
            "YOUR_SHA_PASSPHRASE_PAY",
            "YOUR_PSPID",
            "YOUR_API_PASSWORD",
            "YOUR_API_USER_ID"
        )
        // The !! throws a NullPointerException if the service returns no call object, and it is
        // raised from inside sendPayment itself.
        val call = retrofit.create(OgoneDirectLinkService::class.java)
            .pay(
                payment.exemptionIndicator3DS,
                payment.acceptURI.toString(),
                payment.aliasId, payment.orderAmount.toString(),
                payment.browserAcceptHeader,
                payment.browserColorDepth,
                webviewParameters.IsJavascriptEnabled,
                payment.browserLanguage,
                webviewParameters.webviewHeight, webviewParameters.webviewWidth,
                payment.browserTimeZone,
                webviewParameters.UserAgent,
                payment.cardHolderName,
                payment.currency,
                payment.declineURI.toString(),
                payment.exceptionURI.toString(),
                payment.flag3DS,
                payment.language,
                payment.mpi3DSRequestor,
                payment.operation,
                payment.orderId.toString(),
                "YOUR_PSPID",
                "YOUR_API_PASSWORD",
                payment.remoteAddr,
                "YOUR_API_USER_ID",
                StringUtils.sha1Hex(builder.toString())
            )!!
        call.enqueue(object : Callback<ncresponse> {
            // A transport failure ends the process as FAILURE and also sets setInBasket, like a
            // hard decline in handlePaymentResponse.
            override fun onFailure(call: Call<ncresponse>, t: Throwable) {
                payment.setInBasket = true
                payment.state = OgonePaymentProcessState.COMPLETED
                payment.status = OgonePaymentProcessStatus.FAILURE
                completion.onComplete()
            }

            override fun onResponse(call: Call<ncresponse>, response: Response<ncresponse>) {
                // Only a non-null body is handled; with a null body nothing here changes payment
                // or calls completion.
                response.body()?.run { handlePaymentResponse(this, webviewParameters, completion) }
            }
        })
    }

    /**
     * Asks for the payment's status by order id, using the same client setup as sendPayment.
     */
    private fun queryPayStatus(completion: OgonePaymentProcessCompletion) {
        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.url("https://secure.ogone.com/"))
            .addConverterFactory(SimpleXmlConverterFactory.create(Persister(AnnotationStrategy())))
            .client(OkHttpClient.Builder().build())
            .build()

        val call = retrofit.create(OgoneDirectQueryService::class.java)
            .getPayStatus(payment.orderId.toString(), "YOUR_PSPID", "YOUR_API_PASSWORD", "YOUR_API_USER_ID")!!

        call.enqueue(object : Callback<ncresponse> {
            // Unlike the failure branch in sendPayment, this one leaves setInBasket unchanged.
            override fun onFailure(call: Call<ncresponse>, t: Throwable) {
                payment.state = OgonePaymentProcessState.COMPLETED
                payment.status = OgonePaymentProcessStatus.FAILURE
                completion.onComplete()
            }

            override fun onResponse(call: Call<ncresponse>, response: Response<ncresponse>) {
                response.body()?.run { handlePayStatusResponse(this, completion) }
            }
        })
    }

    /**
     * Matches a raw substring of the whole URI, case-sensitively. For example "...?Alias.Status=3"
     * gives CANCEL, while "Alias.Status=2" or "alias.status=3" gives FAILURE; both end COMPLETED.
     */
    private fun handleFailedReturn(uri: Uri) {
        if (uri.toString().contains("Alias.Status=3")) { // Interruption by the user
            payment.state = OgonePaymentProcessState.COMPLETED
            payment.status = OgonePaymentProcessStatus.CANCEL
        } else {
            payment.state = OgonePaymentProcessState.COMPLETED
            payment.status = OgonePaymentProcessStatus.FAILURE
        }
    }

    private fun readAliasParameters(uri: Uri) {
        // Parameter names match without regard to case, and unknown names are ignored, so a
        // parameter that is absent leaves the earlier value on payment untouched.
        for (parameter in uri.queryParameterNames) {
            when {
                parameter.equals("ALIAS.ALIASID", ignoreCase = true) -> {
                    payment.aliasId = uri.getQueryParameter(parameter)
                }
                parameter.equals("ALIAS.STOREPERMANENTLY", ignoreCase = true) -> {
                    // Only an exact "Y" counts as true; "y" or "yes" sets false.
                    payment.storePermanently = "Y" == uri.getQueryParameter(parameter)
                }
                parameter.equals("CARD.CARDHOLDERNAME", ignoreCase = true) -> {
                    payment.cardHolderName = uri.getQueryParameter(parameter)
                }
            }
        }
    }

    fun handleUri(uri: Uri, completion: OgonePaymentProcessCompletion,
                  sessionRepository: SessionRepository, rce: RCE) {
        // Reaching this point in any other state throws out of handleUri before the try block, so
        // the completion is not notified.
        if (payment.state != OgonePaymentProcessState.INITIATED && payment.state != OgonePaymentProcessState.CONTINUED) {
            throw IllegalStateException()
        }

        try {
            // Read once here and captured by the basket callback, so sendPayment uses the web view
            // size and user agent from the moment of the redirect.
            val webviewParameters = controlWebView.getParameters()

            // Only host and path are compared, not the query, and the first matching branch wins.
            // A redirect that matches none of the branches changes nothing here but still sets
            // state to CONTINUED at the end.
            when {
                // If successURI is null, this is true only for a URI with a null host and path.
                payment.successURI?.host == uri.host && payment.successURI?.path == uri.path -> {
                    // Retour sur l'URI SuccessURI
                    readAliasParameters(uri)
                    // A missing or empty alias throws, and the catch below turns that into
                    // FAILURE.
                    if (payment.aliasId == null || !payment.aliasId?.isNotEmpty().isTrue()) {
                        throw OgoneException("Query parameter 'alias id' was not found.")
                    }
                    // A soft-decline-limited amount asks for 3DS with requestor "02"; otherwise
                    // 3DS is off and exemption "04" is sent.
                    if (payment.isAboveLimitSoftDecline()) {
                        payment.flag3DS = "Y"
                        payment.mpi3DSRequestor = "02"
                    } else {
                        payment.flag3DS = "N"
                        payment.exemptionIndicator3DS = "04"
                    }
                    // Confirmation is asynchronous, so onProcessing is reported once right away
                    // and again after sendPayment starts.
                    sessionRepository.confirmBasket(rce, object : BasketCallBack {

                        override fun onError(rceErrorEnum: RCEErrorEnum) {
                            Log.d("RCEDebug", "|---> OgonePaymentProcess sessionRepository.updateStatusOrder onError")
                            payment.state = OgonePaymentProcessState.COMPLETED
                            payment.status = OgonePaymentProcessStatus.FAILURE
                            completion.onComplete()
                        }

                        override fun onSuccess(basket: Basket) {
                            Log.d("RCEDebug", "|---> OgonePaymentProcess sessionRepository.updateStatusOrder onSuccess")
                            sendPayment(completion, webviewParameters)
                            completion.onProcessing()
                        }
                    })
                    completion.onProcessing()
                }

                payment.failureURI?.host == uri.host && payment.failureURI?.path == uri.path -> {
                    // Retour sur l'URI FailureURI
                    handleFailedReturn(uri)
                    completion.onComplete()
                }

                // String?.equals treats null == null as a match, the same as the == form above.
                payment.acceptURI?.host.equals(uri.host) && payment.acceptURI?.path.equals(uri.path) -> {
                    // Retour sur l'URI AcceptURI
                    payment.state = OgonePaymentProcessState.COMPLETED
                    payment.status = OgonePaymentProcessStatus.SUCCESS
                    queryPayStatus(completion)
                    completion.onProcessing()
                }

                payment.declineURI?.host.equals(uri.host) && payment.declineURI?.path.equals(uri.path) -> {
                    // Retour sur l'URI DeclineURI. Relancer un nouvel alias.
                    payment.state = OgonePaymentProcessState.COMPLETED
                    payment.status = OgonePaymentProcessStatus.FAILURE
                    payment.setInBasket = true
                    // A fresh random alias id is set on payment before the checkout URI is built
                    // from it, so the reloaded page starts a new tokenization.
                    payment.aliasId = UUID.randomUUID().toString()

                    val uri2 = OgoneUriBuilderUtils.buildCheckoutUri(
                        payment,
                        Constants.url("https://secure.ogone.com/"),
                        "Tokenization/HostedPage",
                        "YOUR_PSPID",
                        "YOUR_SHA_PASSPHRASE_ALIAS"
                    )
                    controlWebView.loadUrl(uri2.toString())
                    completion.onComplete()
                }

                // The outcome is unknown on this return, so the status query decides it.
                payment.exceptionURI?.host.equals(uri.host) && payment.exceptionURI?.path.equals(uri.path) -> {
                    // Retour sur l'URI ExceptionURI : on interroge le statut du paiement
                    queryPayStatus(completion)
                    completion.onProcessing()
                }
            }
        }catch (e: Exception){
            // This catches only exceptions thrown synchronously in the branches, such as the
            // missing-alias check. Exceptions inside basket or Retrofit callbacks are not caught
            // here. The early return keeps the state COMPLETED.
            payment.state = OgonePaymentProcessState.COMPLETED
            payment.status = OgonePaymentProcessStatus.FAILURE
            completion.onComplete()
            return
        }

        // This runs after every branch that did not throw, replacing any COMPLETED set
        // synchronously above.
        payment.state = OgonePaymentProcessState.CONTINUED
    }

    fun buildHostedPageUri(): Uri {
        // The hosted page may only be built from the ACTIVATED state.
        if (payment.state != OgonePaymentProcessState.ACTIVATED) {
            throw IllegalStateException()
        }

        return OgoneUriBuilderUtils.buildActivatedCheckoutUri(
            payment,
            Constants.url("https://secure.ogone.com/"),
            "Tokenization/HostedPage",
            "YOUR_PSPID",
            "YOUR_SHA_PASSPHRASE_ALIAS"
        )
    }

    fun handlePaymentResponse(
        response: ncresponse,
        webviewParameters: WebViewParameters,
        completion: OgonePaymentProcessCompletion
    ) {
        // A success with STATUS "46" leaves state and status unchanged and hands the returned HTML
        // to the web view for the 3DS challenge. Any other success completes as SUCCESS.
        if (response.isSuccess()) {
            payment.paymentId = response.PAYID
            payment.acceptance = response.ACCEPTANCE
            if (response.STATUS == "46") { // Need 3D Secure Authentification
                controlWebView.loadHtml(response.HTML_ANSWER)
                completion.onChallengeRequired()
            } else {
                payment.state = OgonePaymentProcessState.COMPLETED
                payment.status = OgonePaymentProcessStatus.SUCCESS
                completion.onComplete()
            }
        } else {
            // Erreur lors du paiement - Soft decline ?
            if (response.NCERROR == payment.NCErrorSoftDecline) {
                // Réessaie avec le flag "Challenge Requested" activé
                payment.mpi3DSRequestor = "01"
                // This retries the same payment with the challenge requested. If a retry again
                // returns the soft-decline code, another retry is sent the same way.
                payment.flag3DS = "Y"
                sendPayment(completion, webviewParameters)
            } else {
                payment.state = OgonePaymentProcessState.COMPLETED
                payment.status = OgonePaymentProcessStatus.FAILURE
                payment.setInBasket = true
                completion.onComplete()
            }
        }
    }

    /**
     * Whatever the response, the process ends COMPLETED and notifies onComplete. A non-success
     * also sets setInBasket.
     */
    fun handlePayStatusResponse(response: ncresponse, completion: OgonePaymentProcessCompletion) {
        if (response.isSuccess()) {
            payment.paymentId = response.PAYID
            payment.acceptance = response.ACCEPTANCE
            payment.status = OgonePaymentProcessStatus.SUCCESS
        } else {
            payment.status = OgonePaymentProcessStatus.FAILURE
            payment.setInBasket = true
        }
        payment.state = OgonePaymentProcessState.COMPLETED
        completion.onComplete()
    }
}
