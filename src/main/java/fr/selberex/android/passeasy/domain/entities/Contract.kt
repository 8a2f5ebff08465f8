package fr.selberex.android.passeasy.domain.entities

import eu.zensarel.rceandroidlibrary.shared.entities.support.ContractsInfo
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback
import java.util.Date

/**
 * A contract read on the card; the referential product gives its texts, the SDK its state.
 * Contracts of networks 1, 9, 11 and 14 belong to other networks (external).
 */
class Contract(product: ProductReferential?, contractsInfo: ContractsInfo) : HasLabelAndValidity {
    val productCode: Int? = contractsInfo.productCode
    val label = ReferentialLocalizableFallback(product?.commercial_title, contractsInfo.titleProduct)
    val descriptionLong = ReferentialLocalizableFallback(product?.description_long, contractsInfo.descriptionLabel)
    val alert = ReferentialLocalizableFallback(product?.alert, "")
    var complement = ReferentialLocalizableFallback(product?.complement, "")
    var contractType: ContractType? = null
    var nature: String? = product?.nature
    var sold: Long? = null
    var soldType: String? = null
    var saleDate: String? = null
    var priceAmount: Int? = null
    var renewAlert: Int = product?.renew_alert ?: 0
    var consultationPriority: Int = product?.consultation_priority ?: 999
    var endPeriodStateEnum: EndPeriodStateEnum? = null
    val validityEndDate: Date? = parseRceDate(contractsInfo.validityEndDate)
    val expirationDate: Date? get() = validityEndDate
    private val external = contractsInfo.networkCode in listOf(1, 9, 11, 14)
    private val reloadable = !contractsInfo.reloadItems.isNullOrEmpty()

    val saleDateFormatted: String get() = parseRceDate(saleDate)?.let { formatRceDate(it) } ?: ""

    /**
     * "abo…" natures other than "abo" are hybrid (days and balance); a subscription without an end
     * date is not started yet.
     */
    val validityType: ValidityTypeEnum
        get() = when {
            nature?.startsWith("abo") == true && nature != "abo" -> ValidityTypeEnum.HYBRID
            validityEndDate != null -> ValidityTypeEnum.DEMARRE
            nature?.startsWith("abo") == true -> ValidityTypeEnum.NONDEMARRE
            sold != null -> ValidityTypeEnum.SOLDE
            else -> ValidityTypeEnum.NA
        }

    fun isExternal(): Boolean = external

    fun isExpired(): Boolean =
        endPeriodStateEnum == EndPeriodStateEnum.EXPIRED || validityEndDate?.before(Date()) == true

    override fun isExpiringSoon(): Boolean =
        endPeriodStateEnum == EndPeriodStateEnum.EXPIRING || isWithinDays(validityEndDate, renewAlert)

    /**
     * Renewal is offered for a contract that ends soon and that the card can reload.
     */
    fun isRenewable(): Boolean = reloadable && isExpiringSoon()

    fun formatValidityDate(notStarted: String, validityPrefix: String, balancePrefix: String): String =
        validityEndDate?.let { "$validityPrefix ${formatRceDate(it)}".trim() } ?: notStarted

    fun formatValidity(notStarted: String, validityPrefix: String, balancePrefix: String): String =
        if (validityType == ValidityTypeEnum.SOLDE) "$balancePrefix $sold".trim()
        else formatValidityDate(notStarted, validityPrefix, balancePrefix)
}
