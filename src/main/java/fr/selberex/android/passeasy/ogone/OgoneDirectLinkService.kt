package fr.selberex.android.passeasy.ogone

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Parameters map one to one onto form fields of the POST body, so renaming a key changes the request
 * the server receives.
 */
@Suppress("KDocUnresolvedReference", "AndroidNonconstantResource")
interface OgoneDirectLinkService {


    /**
     *
     * @param orderId Order ID is an identifier declared by the merchant, which identifies the requested order.
     * @param pspId    Name of the merchant's PSPID(ecommerce account).
     * @param alias    Alias is used to uniquely identify the customer’s information.
     */
    @FormUrlEncoded
    @POST("/ncol/prod/orderdirect.asp")
    fun pay(
        @Field("3DS_EXEMPTION_INDICATOR") exemptionIndicator3DS: String?,
        @Field("ACCEPTURL") acceptUrl: String?,
        @Field("ALIAS") alias: String?,
        @Field("AMOUNT") amount: String,
        @Field("BROWSERACCEPTHEADER") browserAcceptHeader: String?,
        @Field("BROWSERCOLORDEPTH") browserColorDepth: String?,
        @Field("BROWSERJAVAENABLED") browserJavaEnabled: Boolean?,
        @Field("BROWSERLANGUAGE") browserLanguage: String?,
        @Field("BROWSERSCREENHEIGHT") browserScreenHeight: Int?,
        @Field("BROWSERSCREENWIDTH") browserScreenWidth: Int?,
        @Field("BROWSERTIMEZONE") browserTimeZone: Int?,
        @Field("BROWSERUSERAGENT") browserUserAgent: String?,
        @Field("CN") cn: String?,
        @Field("CURRENCY") currency: String?,
        @Field("DECLINEURL") declineUrl: String?,
        @Field("EXCEPTIONURL") exceptionUrl: String?,
        @Field("FLAG3D") flag3D: String?,
        @Field("LANGUAGE") language: String?,
        @Field("MPI.THREEDSREQUESTORCHALLENGEINDICATOR") threeDSRequestorChallengeIndicator: String?,
        @Field("OPERATION") operation: String?,
        @Field("ORDERID") orderId: String,
        @Field("PSPID") pspId: String,
        @Field("PSWD") pswd: String,
        @Field("REMOTE_ADDR") remoteAddr: String,
        @Field("USERID") userId: String?,
        @Field("SHASIGN") shaSign: String
    ): Call<ncresponse>

}
