/*
 * Callback used by the adapter when a saleable's select action is clicked.
 */
package fr.selberex.android.fragment.rce.saleables

import fr.selberex.android.passeasy.domain.entities.Saleable

interface SelectSaleableListener {
    fun onSaleableSelected(saleable: Saleable)
}
