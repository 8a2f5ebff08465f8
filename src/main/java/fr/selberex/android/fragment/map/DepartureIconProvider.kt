/*
 * Supplies the departure icon drawable for any marker, whatever its fields hold.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R

internal object DepartureIconProvider : (MarkerModel) -> Int {
    override fun invoke(markerModel: MarkerModel): Int {
        return R.drawable.ic_departure
    }
}
