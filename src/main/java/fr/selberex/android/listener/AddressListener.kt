/*
 * Callback receiving a found address with its coordinates, or a Volley error.
 */
package fr.selberex.android.listener

import com.android.volley.VolleyError

interface AddressListener {
    fun onAddressFound(address: String, lat: Double, lon: Double)
    fun onError(error: VolleyError)
}
