package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import o9.a_2
import o9.c_2
import util.IdGenerator

/**
 * Every field but serviceId carries a wire key, so serviceId is filled locally rather than read
 * from the payload. tariffInfoId defaults to a freshly generated id, so two instances built
 * without an "id" never share one. Numeric and boolean fields default to 0 and false when their
 * key is absent; alert and articles stay null instead.
 */
@Keep
data class TariffInfo(

    @field:a_2
    @field:c_2("id")
    var tariffInfoId : String = IdGenerator.generate(),

    var serviceId : String = "",

    @field:a_2
    @field:c_2("tariff-id")
    var tariffId : String = "",

    @field:a_2
    @field:c_2("alert")
    var alert : String? = null,

    @field:a_2
    @field:c_2("available")
    var available : Boolean = false,

    @field:a_2
    @field:c_2("certificate")
    var certificate : Boolean = false,

    @field:a_2
    @field:c_2("connection-duration")
    var connectionDuration : Int = 0,

    @field:a_2
    @field:c_2("description")
    var description : String = "",

    @field:a_2
    @field:c_2("display-priority")
    var displayPriority : Int = 0,

    @field:a_2
    @field:c_2("duration")
    var duration : Int = 0,

    @field:a_2
    @field:c_2("name")
    var name : String = "",

    @field:a_2
    @field:c_2("priority")
    var priority : Int = 0,

    @field:a_2
    @field:c_2("rebuildable")
    var rebuildable : Boolean = false,

    @field:a_2
    @field:c_2("tariff-id-is-multi-operator")
    var tariffIsMultiOperator : Boolean = false,

    @field:a_2
    @field:c_2("travel-duration")
    var travelDuration : Int = 0,

    @field:a_2
    @field:c_2("type")
    var type : Int = 0,

    @field:a_2
    @field:c_2("type-label")
    var labelType : String = "",

    @field:a_2
    @field:c_2("type-description")
    var descriptionType : String = "",

    @field:a_2
    @field:c_2("usage-duration")
    var usageDuration : Int = 0,

    @field:a_2
    @field:c_2("tariff-paper-id")
    var tariffPaperId : Int = 0,

    @field:a_2
    @field:c_2("forbidden-lines")
    var forbiddenLines : String = "",

    @field:a_2
    @field:c_2("multi-traveler")
    var multiTraveler : Boolean = false,

    @field:a_2
    @field:c_2("articles")
    var articles : List<Article>? = null
)
