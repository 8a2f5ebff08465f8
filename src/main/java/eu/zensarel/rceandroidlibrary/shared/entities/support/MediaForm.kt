/*
 * Physical form of a media, card, USB key, NFC mobile or Undefined; Gson names equal each
 * description string.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class MediaForm(var description: String) {
    @SerializedName("Card")
    Card("Card"),
    @SerializedName("USBKey")
    USBKey("USBKey"),
    @SerializedName("NFCMobile")
    NFCMobile("NFCMobile"),
    @SerializedName("Undefined")
    Undefined("Undefined")
}
