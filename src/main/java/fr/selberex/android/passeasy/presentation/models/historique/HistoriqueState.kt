package fr.selberex.android.passeasy.presentation.models.historique

import fr.selberex.android.passeasy.domain.entities.Card

/**
 * Card is nullable because the session may hold no card.
 */
sealed class HistoriqueState(
    open val card: Card?
)
