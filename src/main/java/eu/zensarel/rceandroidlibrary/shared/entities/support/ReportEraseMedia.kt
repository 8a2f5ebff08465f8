/*
 * Holds the overall result of erasing a media.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * The key is capitalized, and Gson matches keys case-sensitively.
 */
class ReportEraseMedia(
    @SerializedName("GlobalResult")
    var GlobalResult: Boolean
)
