package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData

/**
 * A ticket is loaded when the card answers with a tariff in use.
 */
val InUseTariffInfoReturnedData.isLoaded: Boolean
    get() = executionCode == 0 && inUseTariff != null

val InUseTariffInfoReturnedData.referenceTariffCode: String?
    get() = inUseTariff?.tariff?.id
