package fr.selberex.android.passeasy.ogone

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Looks up the status of an order sent earlier through OgoneDirectLinkService.pay, using the same
 * ORDERID and PSPID.
 */
interface OgoneDirectQueryService {
    /**
     *
     * @param orderid Order ID is an identifier declared by the merchant, which identifies the requested order.
     * @param pspid    Name of the merchant's PSPID(ecommerce account).
     */
    @FormUrlEncoded
    @POST("/ncol/prod/querydirect.asp")
    fun getPayStatus(
        @Field("ORDERID") orderid: String,
        @Field("PSPID") pspid: String,
        @Field("PSWD") pswd: String,
        @Field("USERID") user: String
    ): Call<ncresponse>
}
