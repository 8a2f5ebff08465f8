/*
 * Describes a service's context: its links, support contact, tariffs, and offline validation and
 * anti-passback settings. It is stored as a Room entity and converted to and from JSON. The JSON
 * keys come from the SerializedName annotations, and reading goes through the shared JsonUtils
 * helper.
 */
package eu.zensarel.sdkticketing.types.services

import androidx.room.PrimaryKey
import androidx.room.Entity
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.tariff.Tariff
import kotlin.jvm.JvmField

@Keep
@Entity
data class ServiceContextInformation(
    @PrimaryKey(autoGenerate = true)
    @Expose
    @SerializedName("service-id")
    @JvmField var serviceId : Int? = null ,
    @JvmField var serviceDescription: String? = null,
    @Expose
    @SerializedName("terms-and-conditions-url")
    @JvmField var termsAndConditionsUrl: String? = null,
    @Expose
    @SerializedName("faq-url")
    @JvmField var faqUrl: String? = null,
    @Expose
    @SerializedName("service-url")
    @JvmField var serviceUrl: String? = null,
    @Expose
    @SerializedName("rgpd-url")
    @JvmField var rgpdUrl: String? = null,
    // Forgotten password interface on the service
    @Expose
    @SerializedName("password-url-reinitialization")
    @JvmField var forgottenPasswordUrl: String? = null,
    @Expose
    @SerializedName("support-email")
    @JvmField var supportContact: String? = null,
    @JvmField var tariffList: Array<Tariff> = arrayOf(),
    @Expose
    @SerializedName("num-offline-val-max")
    @JvmField var numOfflineValMax : Int? = null,
    @Expose
    @SerializedName("end-operation-time")
    @JvmField var endOperationTime: String? = null,
    @Expose
    @SerializedName("anti-passback-duration")
    @JvmField var antiPassbackDuration: Int? = null,

) {
    override fun toString(): String {
        // The default Gson ignores Expose, so serviceDescription and tariffList, which have no
        // annotations, are also serialized under their field names.
        val gson = GsonBuilder().create()
        return gson.toJson(this, ServiceContextInformation::class.java)
    }

    @Keep
    companion object {
        fun fromJson (data: String?): ServiceContextInformation {
            return JsonUtils.fromJson(data, ServiceContextInformation::class.java, "fromJson(...)")
        }
    }
}
