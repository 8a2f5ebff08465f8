package intents

import android.content.Intent
import android.net.Uri

/**
 * An intent of the given action on a web address.
 */
class IntentBuilder(private val action: String, private val url: String) {
    fun build(): Intent = Intent(action, Uri.parse(url))
}
