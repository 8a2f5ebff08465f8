/*
 * Volley error listener that discards every error it receives and does nothing.
 */
package fr.selberex.android.repository.splashscreen

import com.android.volley.Response
import com.android.volley.VolleyError

internal object NoOpErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        /* no op */
    }
}
