/*
 * Builds the full list: a fixed stop entry first, then the given places, then history items.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.R

fun stopPointSearchItems(places: List<SearchItem>, history: ArrayList<SearchItem>): List<SearchItem> =
    listOf(
        SearchItem(
            label = R.string.stop,
            icon = R.drawable.marker_area_black,
        ),
    ) + places + history
