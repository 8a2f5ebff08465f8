/*
 * Defines the JSON shape of one tariff as Gson reads and writes it. Each exposed field is bound to
 * a hyphenated wire key through a field-targeted @SerializedName, and @Keep stops shrinking from
 * removing or renaming the class. Every constructor parameter has a default, so Kotlin also emits
 * a no-argument constructor. Gson then starts from these defaults and overwrites only the keys
 * present in the JSON, so a missing "id" leaves a freshly generated UUID string.
 */
package eu.zensarel.sdkticketing.tariff.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Keep
data class TariffInfo(

    @field:Expose
    @field:SerializedName("id")
    var tariffInfoId : String = UUID.randomUUID().toString(),

    var serviceId : String = "",

    @field:Expose
    @field:SerializedName("tariff-id")
    var tariffId : String = "",

    @field:Expose
    @field:SerializedName("alert")
    var alert : String? = null,

    @field:Expose
    @field:SerializedName("available")
    var available : Boolean = false,

    @field:Expose
    @field:SerializedName("certificate")
    var certificate : Boolean = false,

    @field:Expose
    @field:SerializedName("connection-duration")
    var connectionDuration : Int = 0,

    @field:Expose
    @field:SerializedName("description")
    var description : String = "",

    @field:Expose
    @field:SerializedName("display-priority")
    var displayPriority : Int = 0,

    @field:Expose
    @field:SerializedName("duration")
    var duration : Int = 0,

    @field:Expose
    @field:SerializedName("name")
    var name : String = "",

    @field:Expose
    @field:SerializedName("priority")
    var priority : Int = 0,

    @field:Expose
    @field:SerializedName("rebuildable")
    var rebuildable : Boolean = false,

    @field:Expose
    @field:SerializedName("tariff-id-is-multi-operator")
    var tariffIsMultiOperator : Boolean = false,

    @field:Expose
    @field:SerializedName("travel-duration")
    var travelDuration : Int = 0,

    @field:Expose
    @field:SerializedName("type")
    var type : Int = 0,

    @field:Expose
    @field:SerializedName("type-label")
    var labelType : String = "",

    @field:Expose
    @field:SerializedName("type-description")
    var descriptionType : String = "",

    @field:Expose
    @field:SerializedName("usage-duration")
    var usageDuration : Int = 0,

    @field:Expose
    @field:SerializedName("tariff-paper-id")
    var tariffPaperId : Int = 0,

    @field:Expose
    @field:SerializedName("forbidden-lines")
    var forbiddenLines : String = "",

    @field:Expose
    @field:SerializedName("multi-traveler")
    var multiTraveler : Boolean = false,

    @field:Expose
    @field:SerializedName("articles")
    var articles : List<Article>? = null
)
