/*
 * Reads labelled values from an InfoElement list. The first element whose label matches is parsed,
 * later duplicates are ignored, and a missing label gives null.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.global.InfoElement

import java.util.Date

fun MutableList<InfoElement>.contractValidityEndDate(): Date? {
    val label = "contractValidityEndDate"
    val contractValidityEndDate = this.find { it.label == label }?.value

    return contractValidityEndDate?.toDate("dd/MM/yyyy")
}

fun MutableList<InfoElement>.remainingTickets(): Int? {
    val label = "remaining_tickets"
    val remainingTickets = this.find { it.label == label }?.value

    return remainingTickets?.toInt()
}
