/*
 * Builds the device identity part of an API request body: a customer id and a serial number,
 * serialized by Gson under "customer-id" and "serial-number". Both values are read from shared
 * preferences when the object is constructed, and fall back to "" when no context is given. The
 * context is @Transient, so Gson skips it.
 */
package eu.zensarel.sdkticketing.shared.entitiesforapicalls

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.preference.PreferenceManager
import eu.zensarel.diagnostics.ErrorLogger

@Keep
class HMPInfoForApiCall(
    @Transient val context:Context?,
    val serviceId: Int,
    @Expose
    @SerializedName("customer-id")
    var customerId: String = context?.getSharedPreferences(
        "LibraryPreferencesFileName",
        Context.MODE_PRIVATE
    )?.getString(
        "SHARED_PREFERENCES_SSE_CUSTOMER_ID",
        ""
    ) ?: "",

    @Expose
    @SerializedName("serial-number")
    var serialNumber: String = kotlin.run {
        /**
         * The serial number comes from the default preferences file, whereas the customer id comes
         * from a named private file.
         */
        try {
            context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
                ?.getString("FULL_SERIAL_NUMBER_PART_SHARED_PREFERENCES", "") ?: ""
        } catch (e: Exception) {
            // Any exception while reading is logged and turns into "", so construction still
            // succeeds.
            ErrorLogger.logException(e)
            ""
        }
    }
)
