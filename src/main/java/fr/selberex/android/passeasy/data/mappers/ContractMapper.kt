package fr.selberex.android.passeasy.data.mappers

import eu.zensarel.rceandroidlibrary.shared.entities.support.ContractsInfo
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizable
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.model.TypeReferential
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.ContractType
import fr.selberex.android.passeasy.domain.entities.EndPeriodStateEnum
import fr.selberex.android.passeasy.domain.entities.StringLocalizable

/**
 *
 * Application des objets Referential sur Contract
 *
 *
 */
object ContractMapper {

    /**  Permet de transormer un objet ContractsInfo en Entity métier Contract
     *
     */
    fun applyContractsInfo(contract: Contract, contractsInfo: ContractsInfo) {
        // A null soldType keeps the contract's current value, but sold is always overwritten, even
        // with null.
        contractsInfo.soldType?.let { contract.soldType = it.name }
        contract.sold = contractsInfo.sold?.toLong()
        contractsInfo.endPeriodState?.let {
            // endPeriodStateEnum is only replaced when the source provides a state.
            contract.endPeriodStateEnum = EndPeriodStateEnum.fromName(it.name)
        }
        contract.priceAmount = contractsInfo.priceAmount
        contract.saleDate = contractsInfo.saleDate
    }

    /**
     *
     * Application des objets Referential sur Contract en mettant a jour :
     * - priorité d'affichage
     * - complement
     * - type de vente
     * - priorité type de vente
     * - alerte de renouvellement
     * - nature du produit
     *
     * @param contract Contrat
     * @param typeReferential référentiel type
     * @param contractProductReferential référentiel produit
     *
     */
    fun applyReferentials(
        contract: Contract,
        typeReferential: TypeReferential?,
        contractProductReferential: ProductReferential?,
    ) {
        // Produit
        contractProductReferential?.let {
            contract.consultationPriority = it.consultation_priority
            // Only the French text goes through repairEncoding; es and en are copied as they are.
            // An empty string is the fallback value.
            contract.complement = ReferentialLocalizableFallback(
                ReferentialLocalizable(
                    fr = it.complement.fr.repairEncoding(), es = it.complement.es, en = it.complement.en
                ), ""
            )
            // Type
            typeReferential?.let {
                contract.contractType = ContractType(
                    typeCode = it.code_type,
                    typePriority = it.sale_type_priority,
                    title = StringLocalizable(
                        fr = it.title.fr, es = it.title.es, en = it.title.en
                    )
                )
            }
            // Both values come from the product referential and are left untouched when there is
            // no product.
            contract.renewAlert = it.renew_alert
            contract.nature = it.nature
        }
    }
}
