/*
 * Retrofit interface for the Ogone DirectLink order endpoint. pay issues a GET to
 * /ncol/prod/orderdirect.asp, with every order, alias, browser, 3-D Secure and account field sent
 * as a query parameter. The reply is parsed as ncresponse. As with any Retrofit method, the
 * returned Call does nothing until it is executed or enqueued. Retrofit leaves out nullable
 * parameters whose value is null. The amount, order ID, PSPID, password, remote address and
 * SHASIGN parameters are non-null, so they are always sent.
 */
package fr.selberex.android.passeasy.ogone

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * These suppressions only silence IDE and lint inspections and do not change how Retrofit builds
 * the request.
 */
@Suppress("KDocUnresolvedReference", "AndroidNonconstantResource")
interface OgoneDirectLinkService {


    /**
     *
     * @param orderId Order ID is an identifier declared by the merchant, which identifies the requested order.
     * @param pspId    Name of the merchant's PSPID(ecommerce account).
     * @param alias    Alias is used to uniquely identify the customer’s information.
     */
    @GET("/ncol/prod/orderdirect.asp")
    fun pay(
        @Query("3DS_EXEMPTION_INDICATOR") exemptionIndicator3DS: String?,
        @Query("ACCEPTURL") acceptUrl: String?,
        @Query("ALIAS") alias: String?,
        @Query("AMOUNT") amount: String,
        @Query("BROWSERACCEPTHEADER") browserAcceptHeader: String?,
        @Query("BROWSERCOLORDEPTH") browserColorDepth: String?,
        @Query("BROWSERJAVAENABLED") browserJavaEnabled: Boolean?,
        @Query("BROWSERLANGUAGE") browserLanguage: String?,
        @Query("BROWSERSCREENHEIGHT") browserScreenHeight: Int?,
        @Query("BROWSERSCREENWIDTH") browserScreenWidth: Int?,
        @Query("BROWSERTIMEZONE") browserTimeZone: Int?,
        @Query("BROWSERUSERAGENT") browserUserAgent: String?,
        @Query("CN") cn: String?,
        @Query("CURRENCY") currency: String?,
        @Query("DECLINEURL") declineUrl: String?,
        @Query("EXCEPTIONURL") exceptionUrl: String?,
        @Query("FLAG3D") flag3D: String?,
        @Query("LANGUAGE") language: String?,
        @Query("MPI.THREEDSREQUESTORCHALLENGEINDICATOR") threeDSRequestorChallengeIndicator: String?,
        @Query("OPERATION") operation: String?,
        @Query("ORDERID") orderId: String,
        @Query("PSPID") pspId: String,
        @Query("PSWD") pswd: String,
        @Query("REMOTE_ADDR") remoteAddr: String,
        @Query("USERID") userId: String?,
        @Query("SHASIGN") shaSign: String
    ): Call<ncresponse>

}
