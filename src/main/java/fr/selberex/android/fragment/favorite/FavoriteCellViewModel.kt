/*
 * Common contract for favorite list cells, each exposing an optional id.
 */
package fr.selberex.android.fragment.favorite

interface FavoriteCellViewModel {
    val id: String?
}
