package fr.selberex.android.passeasy.presentation.fragments

import android.view.View
import fr.selberex.android.passeasy.domain.entities.Receipt

/**
 * Asks the host screen for the PDF of a receipt.
 */
interface GeneratePDFListener {
    fun onGeneratePdf(v: View?, receipt: Receipt)
}
