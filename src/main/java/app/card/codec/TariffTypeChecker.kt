package app.card.codec

import eu.zensarel.dto.TariffType

/**
 * The tariff categories whose contracts start at their first validation: until then the card
 * holds the default end date 01/01/97.
 */
object TariffTypeChecker {

    fun isCategoryOne(type: Int): Boolean = type == TariffType.SLIDING_SUBSCRIPTION_TO_VALIDATION.value

    fun isCategoryTwo(type: Int): Boolean = type == TariffType.ROLLING_VALIDATION_SUBSCRIPTION_WITH_TRAVEL_TOKENS.value
}
