package eu.zensarel.crypto

import android.util.Base64

object Base64Codec {

    // Base64 of the UTF-8 bytes, on one line.
    @JvmStatic
    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
