/*
 * Holds a caller's identifiers, tokens and login secrets as a serializable value whose text form
 * hides every token, password and passphrase.
 */
package eu.zensarel.sdkticketing

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class CallerCredentials(
        var customerId: String? = null,
        var sseToken: String? = null,
        var hceMobeepasstoken: String? = null,
        var login: String? = null,
        var password: String? = null,
        var passphrase: String? = null,
        var versionApp: String? = null) : Serializable {

    /**
     * Only customerId, login and versionApp print as stored; the four secret fields go through
     * mask.
     */
    override fun toString(): String {
        return "CallerCredentials{" +
            "customerId='$customerId', " +
            "sseToken='${mask(sseToken)}', " +
            "hcemobeepassToken='${mask(hceMobeepasstoken)}', " +
            "login='$login', " +
            "password='${mask(password)}', " +
            "passphrase='${mask(passphrase)}', " +
            "versionApp='$versionApp'" +
            '}'
    }

    /**
     * Shows only whether a value is set: null prints "null", and any other string prints "***",
     * hiding its length.
     */
    private fun mask(value: String?): String = if (value == null) "null" else "***"
}
