package fr.selberex.android.passeasy.ogone

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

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
    @GET("/ncol/prod/querydirect.asp")
    fun getPayStatus(
        @Query("ORDERID") orderid: String,
        @Query("PSPID") pspid: String,
        @Query("PSWD") pswd: String,
        @Query("USERID") user: String
    ): Call<ncresponse>
}
