package eu.zensarel.sdkticketing.service.domain.entities

import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class DeviceInformation(
    context: Context,
    @Expose
    @SerializedName("manufacturer")
    var manufacturer: String? = null,
    @Expose
    @SerializedName("model")
    var model: String? = null,
    @Expose
    @SerializedName("product")
    var product: String? = null,
    @Expose
    @SerializedName("board")
    var board: String? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("os")
    var os: String? = null,
    @Expose
    @SerializedName("os-version")
    var osVersion: String? = null
) {

    /**
     * Overwrites every field's constructor argument, so values passed in never survive construction;
     * the id is the device's ANDROID_ID setting, read through [context]. Every instance describes
     * the running device.
     */
    init {
        manufacturer = Build.MANUFACTURER
        model = Build.MODEL
        product = Build.PRODUCT
        board = Build.BOARD
        id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Fixed platform tag, sent under the "os" key.
        os = "android"
        osVersion = Build.VERSION.RELEASE
    }
}
