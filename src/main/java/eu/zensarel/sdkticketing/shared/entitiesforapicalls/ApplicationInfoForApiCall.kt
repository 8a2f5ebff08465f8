/*
 * Holds the application part of a request header, which Gson writes under hyphenated keys such as
 * "service-id". At construction, language defaults to the device locale's language code and
 * version defaults to AppConfig.versionName.
 */
package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import eu.zensarel.api2.AppConfig
import androidx.annotation.Keep
import java.util.Locale
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The credentials default to empty strings and serviceId defaults to 0, but every property is
 * nullable, so a caller can still set any of them to null.
 */
@Keep
class ApplicationInfoForApiCall(
    @Expose
    @SerializedName("login")
    var login: String? = "",

    @Expose
    @SerializedName("password")
    var password: String? = "",

    @Expose
    @SerializedName("passphrase")
    var passphrase: String? = "",

    @Expose
    @SerializedName("language")
    var language: String? = Locale.getDefault().language,

    @Expose
    @SerializedName("service-id")
    var serviceId: Int? = 0,

    @Expose
    @SerializedName("version")
    var version: String? = AppConfig.versionName,
)
