/*
 * Reads a tariff's title from its element's name, null without an element.
 */
package fr.selberex.android.extension

import eu.zensarel.sdkticketing.types.tariff.Tariff

fun Tariff.title() = tariffElement?.name
