/*
 * Describes one tariff both as a Room table row and as a Gson object read from a tariff list. The
 * primary key defaults to a fresh random UUID, so a row built without an id still gets a unique
 * key; an id present in the JSON replaces it. TariffInfoMapper later takes price, currency and
 * ticket count from the first entry of the articles list.
 */
package eu.zensarel.dto

import androidx.room.PrimaryKey
import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, which Gson can
 * use to keep these defaults for missing keys. serviceId has no Expose, so a Gson built to require
 * Expose neither reads nor writes it.
 */
@Entity
data class TariffInfo(

    @PrimaryKey
    @Expose
    @SerializedName("id")
    var tariffInfoId: String = UUID.randomUUID().toString(),

    // Not serialized; exposed as a plain field
    @JvmField
    var serviceId: String = "",

    @Expose
    @SerializedName("tariff-id")
    var tariffId: String = "",

    @Expose
    @SerializedName("alert")
    var alert: String? = null,

    @Expose
    @SerializedName("available")
    var available: Boolean = false,

    @Expose
    @SerializedName("certificate")
    var certificate: Boolean = false,

    @Expose
    @SerializedName("connection-duration")
    var connectionDuration: Int = 0,

    @Expose
    @SerializedName("description")
    var description: String = "",

    @Expose
    @SerializedName("display-priority")
    var displayPriority: Int = 0,

    @Expose
    @SerializedName("duration")
    var duration: Int = 0,

    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("priority")
    var priority: Int = 0,

    @Expose
    @SerializedName("rebuildable")
    var rebuildable: Boolean = false,

    @Expose
    @SerializedName("tariff-id-is-multi-operator")
    var tariffIsMultiOperator: Boolean = false,

    @Expose
    @SerializedName("travel-duration")
    var travelDuration: Int = 0,

    @Expose
    @SerializedName("type")
    var type: Int = 0,

    @Expose
    @SerializedName("type-label")
    var labelType: String = "",

    @Expose
    @SerializedName("type-description")
    var descriptionType: String = "",

    @Expose
    @SerializedName("usage-duration")
    var usageDuration: Int = 0,

    @Expose
    @SerializedName("tariff-paper-id")
    var tariffPaperId: Int = 0,

    @Expose
    @SerializedName("forbidden-lines")
    var forbiddenLines: String = "",

    @Expose
    @SerializedName("multi-traveler")
    var multiTraveler: Boolean = false,

    @Expose
    @SerializedName("articles")
    var articles: List<Article>? = null
)
