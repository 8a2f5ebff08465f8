/*
 * Single-method callback invoked to ask its implementer to refresh.
 */
package fr.selberex.android.listener

interface RefreshListener {
    fun onRefresh()
}
