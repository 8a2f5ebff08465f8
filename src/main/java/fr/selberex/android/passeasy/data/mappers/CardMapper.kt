/*
 * Turns card data read through the media manager into the Card domain entity, then enriches it
 * from the global referential. fillCard runs first: it sets the serial number and builds the
 * contract, profile and saleable lists, each replacing the card's earlier list.
 * resolveReferentials runs afterwards on the filled card. For every contract, profile and saleable
 * it picks the referential entry with the latest validity start for the item's code and passes it
 * to ContractMapper, ProfilMapper or SaleableMapper. With no referential, those mappers receive
 * nulls.
 */
package fr.selberex.android.passeasy.data.mappers

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.ContractsInfo
import eu.zensarel.rceandroidlibrary.shared.entities.support.HolderProfileDefinition
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import eu.zensarel.rceandroidlibrary.shared.entities.support.StatusValidity
import fr.selberex.android.extension.findProductByCode
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.StatusReferential
import fr.selberex.android.model.TypeReferential
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity
import fr.selberex.android.passeasy.domain.entities.Profil
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import java.text.ParseException

/**
 * Mapper sdk -> entity
 */
object CardMapper {
    /**
     * Among products with a matching code, returns the one with the greatest validity_start, or
     * null if none match. For example, two entries for code 12 with starts A < B give the entry
     * starting at B.
     */
    private fun findLatestProduct(
        productCode: Int,
        mobilisReferential: GlobalReferential,
    ) = mobilisReferential.products
        .filter { productCode == it.code_product }
        .maxByOrNull { it.validity_start }

    /**
     * Same latest-by-validity_start lookup as findLatestProduct, applied to status entries.
     */
    private fun findLatestStatus(
        statusCode: Int,
        mobilisReferential: GlobalReferential,
    ) = mobilisReferential.status
        .filter { statusCode == it.code_status }
        .maxByOrNull { it.validity_start }

    /**
     * Same latest-by-validity_start lookup as findLatestProduct, applied to type entries.
     */
    private fun findLatestType(
        typeCode: Int,
        mobilisReferential: GlobalReferential,
    ) = mobilisReferential.types
        .filter { typeCode == it.code_type }
        .maxByOrNull { it.validity_start }

    /**
     * Traitement des référentiels sur les contracts.
     *
     * @param uiItemContract item à traiter
     * @param mobilisReferential référentiels
     *
     */
    private fun applyContractReferentials(
        uiItemContract: HasLabelAndValidity,
        mobilisReferential: GlobalReferential?,
    ) {
        // Expects a Contract whose productCode holds only digits, because toInt throws
        // NumberFormatException otherwise. This cast runs only when a referential is given, but
        // the cast passed to ContractMapper always runs.
        val product: ProductReferential? =
            if (mobilisReferential != null && (uiItemContract as Contract).productCode != null) {
                findLatestProduct((uiItemContract.productCode)!!.toInt(), mobilisReferential)
            } else null

        // The type comes from the product's type code, so when no product matches, no type is
        // looked up.
        val type: TypeReferential? =
            if (mobilisReferential != null && product != null) {
                findLatestType(product.type, mobilisReferential)
            } else null

        ContractMapper.applyReferentials(
            uiItemContract as Contract, type, product
        )
    }

    /**
     * Traitement des référentiels sur les profils.
     *
     * @param uiItemProfil item à traiter
     * @param mobilisReferential référentiels
     *
     */
    private fun applyProfilReferentials(
        uiItemProfil: HasLabelAndValidity,
        mobilisReferential: GlobalReferential?,
    ) {
        // Expects a Profil. The status is looked up by the profile code parsed to Int, and null is
        // passed on when there is no referential or no code.
        val status: StatusReferential? =
            if (mobilisReferential != null && (uiItemProfil as Profil).code != null) findLatestStatus(
                uiItemProfil.code!!.toInt(), mobilisReferential
            ) else null
        ProfilMapper.applyStatusReferential(
            uiItemProfil as Profil, status
        )
    }

    /**
     * Traitement des référentiels sur les artikels.
     *
     * @param saleable item à traiter
     * @param mobilisReferential référentiels
     *
     */
    private fun applySaleableReferentials(
        saleable: Saleable,
        mobilisReferential: GlobalReferential?,
    ) {
        // Same product-then-type chain as for contracts, but using the saleable's own product
        // code.
        val product: ProductReferential? =
            if (mobilisReferential != null && saleable.productCode != null) {
                findLatestProduct(saleable.productCode!!.toInt(), mobilisReferential)
            } else
                null

        val type: TypeReferential? =
            if (mobilisReferential != null && product != null) {
                findLatestType(product.type, mobilisReferential)
            } else null

        // Product and type may each be null here.
        SaleableMapper.applyReferential(saleable, type, product)
    }

    /**
     * Remplis les informations d'une carte à partir de la media manager sdk
     *
     * @param card entity métier
     * @param mediaManager API rce
     * @param repository référentiel produit
     *
     */
    @Throws(ParseException::class)
    fun fillCard(
        card: Card,
        mediaManager: MediaManager,
        repository: ProductLocalizationRepositoryInterface,
    ) {
        // Stays null when the media manager has no details.
        card.serialNumber = mediaManager.mediaInfoWebApiDetails?.mediaSerialNumber

        val contractResult: MutableList<Contract> = ArrayList()
        val profilResult: MutableList<Profil> = ArrayList()
        val saleableResult: MutableList<Saleable> = ArrayList()

        // Traitements des contrats
        val arrayOfContractsInfo: Array<ContractsInfo>? =
            mediaManager.mediaInfoWebApiDetails?.contractInfo

        // A missing array leaves the list empty, so the card still gets an empty list rather than
        // keeping its old contracts.
        arrayOfContractsInfo?.let {
            for (contractsInfo in it) {
                // Suspended contracts are dropped, and every other validity status is kept.
                if (contractsInfo.statusValidity != StatusValidity.Suspended) {
                    // This product data comes from the localization repository, separate from the
                    // global referential applied later by resolveReferentials.
                    val contractProductReferential =
                        repository.all.findProductByCode(contractsInfo.productCode)
                    val contract: Contract =
                        Contract(contractProductReferential, contractsInfo)
                    ContractMapper.applyContractsInfo(contract, contractsInfo)
                    contractResult.add(contract)
                }
            }
        }

        card.contracts = contractResult

        // Traitements des profils.
        val arrayOfHolderProfileDefinif: Array<HolderProfileDefinition>? =
            mediaManager.mediaInfoWebApiDetails?.holderProfileDefinition

        // One profile is created per holder profile definition, in array order.
        arrayOfHolderProfileDefinif?.let {
            for (holderProfileDefinif in it) {
                profilResult.add(ProfilMapper.fromDefinition(holderProfileDefinif))
            }
        }

        card.profils = profilResult

        // Traitements des articles à vendre.
        val arrayOfItemWebApi: Array<ItemWebApi>? = mediaManager.mediaInfoWebApiDetails?.salesItems

        // Every sale item is kept, with no status filter as there is for contracts.
        arrayOfItemWebApi?.let {
            for (itemWebApi in it) {
                val itemProductReferential =
                    repository.all.findProductByCode(itemWebApi.productCode)
                val saleable = Saleable(itemProductReferential, itemWebApi)
                SaleableMapper.applyItemWebApi(saleable, itemWebApi)
                saleableResult.add(saleable)
            }
        }

        card.saleables = saleableResult
    }

    /**
     * Recuperation des données des réferentiels.
     *
     * @param card entity métier
     * @param referential référentiel
     *
     */
    fun resolveReferentials(card: Card, referential: GlobalReferential?): Card {
        // Both the valid and the invalid contract groups are enriched, and so are both profile
        // groups below.
        card.validContracts.forEach {
            applyContractReferentials(
                it, referential
            )
        }
        card.invalidContracts.forEach {
            applyContractReferentials(
                it, referential
            )
        }
        card.validProfils.forEach {
            applyProfilReferentials(
                it, referential
            )
        }
        card.invalidProfils.forEach {
            applyProfilReferentials(
                it, referential
            )
        }

        // Null entries in saleables are skipped.
        card.saleables.forEach {
            it?.let { saleable ->
                applySaleableReferentials(saleable, referential)
            }
        }

        // Hands the enriched valid and invalid groups back to the card through updateContracts.
        card.updateContracts(card.validContracts, card.invalidContracts)

        // Returns the same card instance it changed.
        return card
    }
}
