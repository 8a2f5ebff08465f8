/*
 * Builds Ogone payment requests from an OgonePayment: a string of parameters with the SHA key
 * after each pair, and a FlexCheckout URI whose query carries a SHA-1 signature. buildCheckoutUri
 * and buildActivatedCheckoutUri both parse the base URL plus the suffix and hand the query and its
 * signature to buildSignedQuery, which hashes through StringUtils.sha1Hex. Both then set the
 * payment's state to INITIATED. Only the activated variant checks the state first, and it requires
 * ACTIVATED.
 */
package fr.selberex.android.passeasy.ogone

import android.net.Uri
import java.util.Locale

internal object OgoneUriBuilderUtils {

    // Every parameter is followed by the SHA key, as the signature expects.
    fun buildPaymentParams(
        payment: OgonePayment,
        WVParameters: WebViewParameters,
        ogoneSHAKey: String,
        ogoneIdMerchand: String,
        OgoneApiPswd: String,
        OgoneApiUserId: String
    ): StringBuilder {
        // Pairs are appended in alphabetical order of key. The two optional pairs are left out
        // when their value is null, so with no 3DS exemption indicator the string starts with
        // ACCEPTURL=.
        val paramsToSign = StringBuilder()
        if (payment.exemptionIndicator3DS != null) {
            paramsToSign.append("3DS_EXEMPTION_INDICATOR=" + payment.exemptionIndicator3DS + ogoneSHAKey)
        }
        paramsToSign.append("ACCEPTURL=" + payment.acceptURI + ogoneSHAKey)
        paramsToSign.append("ALIAS=" + payment.aliasId + ogoneSHAKey)
        paramsToSign.append("AMOUNT=" + payment.orderAmount + ogoneSHAKey)
        paramsToSign.append("BROWSERACCEPTHEADER=" + payment.browserAcceptHeader + ogoneSHAKey)
        paramsToSign.append("BROWSERCOLORDEPTH=" + payment.browserColorDepth + ogoneSHAKey)
        // The JavaScript flag, screen height, screen width and user agent come from the WebView
        // parameters rather than from the payment.
        paramsToSign.append("BROWSERJAVAENABLED=" + WVParameters.IsJavascriptEnabled + ogoneSHAKey)
        paramsToSign.append("BROWSERLANGUAGE=" + payment.browserLanguage + ogoneSHAKey)
        paramsToSign.append("BROWSERSCREENHEIGHT=" + WVParameters.webviewHeight + ogoneSHAKey)
        paramsToSign.append("BROWSERSCREENWIDTH=" + WVParameters.webviewWidth + ogoneSHAKey)
        paramsToSign.append("BROWSERTIMEZONE=" + payment.browserTimeZone + ogoneSHAKey)
        paramsToSign.append("BROWSERUSERAGENT=" + WVParameters.UserAgent + ogoneSHAKey)
        paramsToSign.append("CN=" + payment.cardHolderName + ogoneSHAKey)
        paramsToSign.append("CURRENCY=" + payment.currency + ogoneSHAKey)
        paramsToSign.append("DECLINEURL=" + payment.declineURI + ogoneSHAKey)
        paramsToSign.append("EXCEPTIONURL=" + payment.exceptionURI + ogoneSHAKey)
        paramsToSign.append("FLAG3D=" + payment.flag3DS + ogoneSHAKey)
        paramsToSign.append("LANGUAGE=" + payment.language + ogoneSHAKey)
        if (payment.mpi3DSRequestor != null) {
            paramsToSign.append("MPI.THREEDSREQUESTORCHALLENGEINDICATOR=" + payment.mpi3DSRequestor + ogoneSHAKey)
        }
        paramsToSign.append("OPERATION=" + payment.operation + ogoneSHAKey)
        paramsToSign.append("ORDERID=" + payment.orderId + ogoneSHAKey)
        paramsToSign.append("PSPID=" + ogoneIdMerchand + ogoneSHAKey)
        paramsToSign.append("PSWD=" + OgoneApiPswd + ogoneSHAKey)
        paramsToSign.append("REMOTE_ADDR=" + "203.0.113.186" + ogoneSHAKey)
        paramsToSign.append("USERID=" + OgoneApiUserId + ogoneSHAKey)
        return paramsToSign
    }

    // Builds the query string and appends the SHA-1 signature of the same parameters joined with the alias key.
    fun buildSignedQuery(
        payment: OgonePayment,
        ogoneIdentificationMerchant: String,
        ogonePassEasyKeyALIAS: String
    ): StringBuilder {
        // Two builders are filled side by side. This one is the query, with '&' after each pair,
        // including the last pair before the signature.
        val uriBuilder = StringBuilder()

        uriBuilder.append("ACCOUNT.PSPID=$ogoneIdentificationMerchant" + "&")
        // aliasId must be non-null here because of the !!. An empty aliasId leaves the
        // ALIAS.ALIASID pair out of both the query and the signed string.
        if (!payment.aliasId?.isEmpty()!!) {
            uriBuilder.append("ALIAS.ALIASID=${payment.aliasId}" + "&")
        }
        uriBuilder.append("ALIAS.ORDERID=${payment.orderId}&")
            .append("ALIAS.STOREPERMANENTLY=${payment.storeAlias}&")
            .append("CARD.PAYMENTMETHOD=${payment.cardPaymentMethod}&")
            .append("LAYOUT.LANGUAGE=${Locale.getDefault().language}&")
            .append("PARAMETERS.ACCEPTURL=${payment.successURI}&")
            .append("PARAMETERS.EXCEPTIONURL=${payment.failureURI}&")

        // This builder holds the same pairs in the same order, with the alias key after each pair
        // instead of '&'. For PSPID M, key K and an empty aliasId, it starts
        // ACCOUNT.PSPID=MKALIAS.ORDERID=, while the query starts ACCOUNT.PSPID=M&ALIAS.ORDERID=.
        val stringBuilder = StringBuilder()
        stringBuilder.append("ACCOUNT.PSPID=$ogoneIdentificationMerchant" + ogonePassEasyKeyALIAS)
        if (!payment.aliasId?.isEmpty()!!) {
            stringBuilder.append("ALIAS.ALIASID=${payment.aliasId}" + ogonePassEasyKeyALIAS)
        }
        stringBuilder.append("ALIAS.ORDERID=${payment.orderId}" + ogonePassEasyKeyALIAS)
            .append("ALIAS.STOREPERMANENTLY=${payment.storeAlias}" + ogonePassEasyKeyALIAS)
            .append("CARD.PAYMENTMETHOD=${payment.cardPaymentMethod}" + ogonePassEasyKeyALIAS)
            .append("LAYOUT.LANGUAGE=${Locale.getDefault().language}" + ogonePassEasyKeyALIAS)
            .append("PARAMETERS.ACCEPTURL=${payment.successURI}" + ogonePassEasyKeyALIAS)
            .append("PARAMETERS.EXCEPTIONURL=${payment.failureURI}" + ogonePassEasyKeyALIAS)

        val toSign = stringBuilder.toString()
        // The signature is appended last, so it covers every pair before it but not itself.
        uriBuilder.append("SHASIGNATURE.SHASIGN=${StringUtils.sha1Hex(toSign)}")
        return uriBuilder
    }

    fun buildCheckoutUri(
        payment: OgonePayment,
        ogoneBaseUrl: String,
        ogoneFlexCheckoutSuffixe: String,
        ogoneIdentificationMerchant: String,
        ogonePassEasyKeyALIAS: String
    ): Uri {
        val uri = Uri.parse(ogoneBaseUrl + ogoneFlexCheckoutSuffixe)
        val uriBuider = uri.buildUpon()

        val querySignedWithSHA1 = buildSignedQuery(
            payment,
            ogoneIdentificationMerchant,
            ogonePassEasyKeyALIAS
        ).toString()
        // encodedQuery replaces any query already in the base URL and takes the string as it is,
        // so the values are not percent-encoded here.
        uriBuider.encodedQuery(querySignedWithSHA1)

        val finalUri = uriBuider.build()
        // The state is set only after the URI is built, so a failure while building the query
        // leaves the state unchanged.
        payment.state = OgonePaymentProcessState.INITIATED
        return finalUri
    }

    fun buildActivatedCheckoutUri(
        payment: OgonePayment,
        ogoneBaseUrl: String,
        ogoneFlexCheckoutSuffixe: String,
        ogoneIdentificationMerchant: String,
        ogonePassEasyKeyALIAS: String
    ): Uri {
        // This check requires an ACTIVATED payment and throws IllegalStateException otherwise,
        // without touching the state.
        if (payment.state != OgonePaymentProcessState.ACTIVATED) {
            throw IllegalStateException()
        }

        val uri = Uri.parse(ogoneBaseUrl + ogoneFlexCheckoutSuffixe)
        val uriBuider = uri.buildUpon()

        val querySignedWithSHA1 = buildSignedQuery(
            payment,
            ogoneIdentificationMerchant,
            ogonePassEasyKeyALIAS
        ).toString()
        uriBuider.encodedQuery(querySignedWithSHA1)

        val finalUri = uriBuider.build()
        // After success the state moves from ACTIVATED to INITIATED, so a second call on the same
        // payment throws until the payment is activated again.
        payment.state = OgonePaymentProcessState.INITIATED
        return finalUri
    }
}
