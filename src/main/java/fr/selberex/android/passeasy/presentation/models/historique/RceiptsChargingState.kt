/*
 * History state that holds only the nullable card and no receipts.
 */
package fr.selberex.android.passeasy.presentation.models.historique

import fr.selberex.android.passeasy.domain.entities.Card

class RceiptsChargingState(override val card: Card?) : HistoriqueState(card)
