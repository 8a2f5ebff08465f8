/*
 * Handles a click on a start-step cell. Fare cells emit a view intent on the view model's intent
 * channel, and journey cells emit themselves on its journey channel.
 */
package fr.selberex.android.fragment.map

import android.content.Intent
import fr.selberex.android.utils.IntentTemplate
import kotlinx.coroutines.CoroutineScope
import viewmodel.NavitiaStartStepCellViewModel

internal class OnSpecialJourneyClick(
    private val item: NavitiaStartStepCellViewModel,
    private val viewModel: OldMapViewModel,
) : suspend (CoroutineScope) -> Unit {

    // Fare items open their network's fare page; journey items are passed on as they are
    override suspend fun invoke(scope: CoroutineScope) {
        // Both fare tests also require a non-journey item, so journey items always fall through to
        // the last branch; an item matching none of the branches emits nothing.
        if(!item.isJourneyItem() && item.isUrbanTariff()) {
            val intent = IntentTemplate(Intent.ACTION_VIEW, "https://www.city-transit.example/les-tarifs/la-gamme").toIntent()
            // The intent is not started here, only emitted on the view model's channel.
            viewModel.intentChannel().emit(intent)
        } else if(!item.isJourneyItem() && item.isLioTariff()) {
            // This is reached only when the urban tariff test fails, so an item matching both
            // tariffs opens the urban page.
            val intent = IntentTemplate(Intent.ACTION_VIEW, "https://www.lio-occitanie.fr/titres-et-tarifs/").toIntent()
            viewModel.intentChannel().emit(intent)
        } else if(item.isJourneyItem()) viewModel.journeyChannel().emit(item)
    }
}
