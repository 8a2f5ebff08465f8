package fr.selberex.android.repository.splashscreen

import com.android.volley.VolleyError
import fr.selberex.android.listener.InfoTrafficListener
import fr.selberex.android.model.Message

/**
 * Listener that ignores the results of info traffic loading.
 */
class EmptyInfoTrafficListener internal constructor() : InfoTrafficListener {
    override fun onResponse(messages: List<Message>) {
        /* no op */
    }

    override fun onError(error: VolleyError) {
        /* no op */
    }
}
