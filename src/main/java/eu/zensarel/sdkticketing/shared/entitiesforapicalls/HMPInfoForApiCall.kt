package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import common.CryptoUtils
import android.content.Context
import androidx.annotation.Keep
import serialization.Exposed
import serialization.SerializedKey
import preferences.Prefs

/**
 * Customer id and serial number are read from stored preferences at construction; either one falls
 * back to an empty string when missing.
 */
@Keep
class HMPInfoForApiCall(
    val context:Context?,
    val serviceId: Int,
    @Exposed
    @SerializedKey("customer-id")
    var customerId: String = context?.getSharedPreferences(
        "LibraryPreferencesFileName",
        Context.MODE_PRIVATE
    )?.getString(
        "SHARED_PREFERENCES_SSE_CUSTOMER_ID",
        ""
    ) ?: "",

    @Exposed
    @SerializedKey("serial-number")
    var serialNumber: String = kotlin.run {
        /**
         * A failure reading the serial number is logged and sent as empty rather than aborting the
         * request.
         */
        try {
            Prefs.getString("FULL_SERIAL_NUMBER_PART_SHARED_PREFERENCES", "")
        } catch (e: Exception) {
            CryptoUtils.logException(e)
            ""
        }
    }
)
