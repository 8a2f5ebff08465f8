package fr.selberex.android.model

import fr.selberex.android.datasource.room.entity.TicketingLocalizable

/**
 * A referential text in French, Spanish and English; the same shape as the ticketing texts.
 */
typealias ReferentialLocalizable = TicketingLocalizable
