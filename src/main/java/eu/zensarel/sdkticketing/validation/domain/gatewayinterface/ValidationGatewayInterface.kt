package eu.zensarel.sdkticketing.validation.domain.gatewayinterface

import androidx.annotation.Keep

import er.d_2

import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationREQ
import eu.zensarel.sdkticketing.validation.domain.entities.UserPushValidationRESP

import ir.a_2
import ir.k_2
import ir.o_2

@Keep
interface ValidationGatewayInterface {

    /**
     * POSTs the request as the JSON body and returns a call the caller must run; building it sends
     * nothing.
     */
    @k_2("accept: application/json")
    @o_2("services/validation")
    fun userPushValidation(@a_2 userPushValidationREQ: UserPushValidationREQ): d_2<UserPushValidationRESP>

}
