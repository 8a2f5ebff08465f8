/*
 * Pairs a formatted month label with the receipts that fall in it.
 */
package fr.selberex.android.passeasy.presentation.models.historique

import fr.selberex.android.passeasy.domain.entities.Receipt

class ReceiptsGrouped(val month: String, val receipts: List<Receipt>)
