package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import common.AppConfig
import androidx.annotation.Keep
import java.util.Locale
import serialization.Exposed
import serialization.SerializedKey

/**
 * Request body part sent under the serialized keys below; language and version are read when each
 * instance is built, so they follow the current locale and config.
 */
@Keep
class ApplicationInfoForApiCall(
    @Exposed
    @SerializedKey("login")
    var login: String? = "",

    @Exposed
    @SerializedKey("password")
    var password: String? = "",

    @Exposed
    @SerializedKey("passphrase")
    var passphrase: String? = "",

    @Exposed
    @SerializedKey("language")
    var language: String? = Locale.getDefault().language,

    @Exposed
    @SerializedKey("version")
    var version: String? = AppConfig.getInstance().getVersion(),

    @Exposed
    @SerializedKey("service-id")
    var serviceId: Int? = 0,
)
