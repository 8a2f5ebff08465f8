/*
 * Declares the Retrofit endpoint that POSTs a validation request body to services/validation,
 * asking for JSON, and returns an unsent Call typed to the response.
 */
package eu.zensarel.sdkticketing.validation.domain.gatewayinterface

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationREQ
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@Keep
interface ValidationGatewayInterface {

    @Headers("accept: application/json")
    @POST("services/validation")
    fun userPushValidation(@Body userPushValidationREQ: UserPushValidationREQ): Call<UserPushValidationRESP>

}
