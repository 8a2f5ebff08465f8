/*
 * Picks the success message resource from the card's NFC writing type and reports whether any NFC
 * writing took place.
 */
package fr.selberex.android.fragment.loadingSuccess

import androidx.lifecycle.ViewModel
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import fr.selberex.android.R
import fr.selberex.android.passeasy.domain.entities.Card

class LoadingSuccessViewModel(private val card: Card?):ViewModel() {

    fun hasNfcWriting(): Boolean {
        // A null card gives null here, which is not NO_WRITING, so it counts as having a writing.
        return card?.nfcWritingEnum != NfcWritingTypeEnum.NO_WRITING
    }

    fun getText(): Int {
        // A null card, or any type not listed below, gives the empty string resource.
        return when (card?.nfcWritingEnum) {
            NfcWritingTypeEnum.LOADING_TITLE_OPERATION -> R.string.rce_chargement_title_success_description
            NfcWritingTypeEnum.LOADING_CONTRACT_OPERATION -> R.string.rce_chargement_contract_success_description
            NfcWritingTypeEnum.LOADING_CONTRACT_AND_TITLE_OPERATION -> R.string.rce_chargement_success_description
            else -> R.string.empty
        }
    }

}
