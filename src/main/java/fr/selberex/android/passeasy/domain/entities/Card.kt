package fr.selberex.android.passeasy.domain.entities

import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum

/**
 * The contactless card as read by the RCE SDK. Valid and invalid lists are worked out from the
 * contracts and rights each time they are read.
 */
class Card {
    var serialNumber: String? = null
    var nfcWritingEnum: NfcWritingTypeEnum? = null
    var contracts: MutableList<Contract> = ArrayList()
    var profils: MutableList<Profil> = ArrayList()
    var saleables: List<Saleable> = ArrayList()

    val validContracts: MutableList<HasLabelAndValidity>
        get() = contracts.filter { !it.isExpired() }.sortedBy { it.consultationPriority }.toMutableList<HasLabelAndValidity>()
    val invalidContracts: MutableList<HasLabelAndValidity>
        get() = contracts.filter { it.isExpired() }.toMutableList<HasLabelAndValidity>()
    val validProfils: MutableList<HasLabelAndValidity>
        get() = profils.filter { !it.isExpired() }.toMutableList<HasLabelAndValidity>()
    val invalidProfils: MutableList<HasLabelAndValidity>
        get() = profils.filter { it.isExpired() }.toMutableList<HasLabelAndValidity>()

    fun hasAlert(): Boolean = validProfils.any { it.isExpiringSoon() }

    /**
     * The labels of the valid rights, comma separated, in each language.
     */
    fun getValidRightsLocalizable(): StringLocalizable {
        val labels = validProfils.map { (it as Profil).labelLocalizable ?: StringLocalizable(it.label, it.label, it.label) }
        return StringLocalizable(
            labels.joinToString(", ") { it.fr },
            labels.joinToString(", ") { it.es },
            labels.joinToString(", ") { it.en }
        )
    }

    fun updateContracts(validContracts: List<HasLabelAndValidity>, invalidContracts: List<HasLabelAndValidity>) {
        contracts = (validContracts + invalidContracts).map { it as Contract }.toMutableList()
    }
}
