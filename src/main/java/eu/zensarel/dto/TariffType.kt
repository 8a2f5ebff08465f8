package eu.zensarel.dto

/**
 * The subscription types of a tariff (TariffElement.type) whose validity end is read from the
 * card contract. A subscription started by its first validation keeps the default end date
 * 01/01/97 on the card until then.
 */
enum class TariffType(val value: Int) {
    CALENDAR_SUBSCRIPTION(3),
    SLIDING_SUBSCRIPTION_ON_SALE(4),
    SLIDING_SUBSCRIPTION_TO_VALIDATION(5),
    ROLLING_VALIDATION_SUBSCRIPTION_WITH_TRAVEL_TOKENS(6)
}
