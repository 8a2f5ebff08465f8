/*
 * Names the kinds of place, each with a label resource, a position and an optional class name to
 * match on.
 */
package fr.selberex.android.model

import fr.selberex.android.R

enum class PlaceCategory constructor(val annotation: Int, val position: Int, val className: String?) {
    UserPosition(R.string.my_position, 0, null),
    BestPlace(R.string.best_proposal, 1, null),
    Stop(R.string.stop, 2, "stop"),
    Road(R.string.street, 3, "road"),
    POI(R.string.point_of_interest, 4, "public_place"),
    Town(R.string.town, 5, "city"),
    Address(R.string.adresses, 6, "address"),
    Unknow(R.string.unknown, -1, null);

    companion object {
        @JvmStatic
        fun getFromClassName(className: String?) : PlaceCategory {
            return findByClassName(className)
        }
        private fun findByClassName(className: String?) : PlaceCategory {
            // A null or unmatched name gives Unknow. Entries with a null className can never
            // match, so "city" gives Town but "station" gives Unknow.
            return values().find { className != null && it.className == className } ?: PlaceCategory.Unknow
        }
    }
}
