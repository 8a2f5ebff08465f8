/*
 * Supplies the arrival pin drawable for any marker, whatever its fields hold.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R

internal object ArrivalIconProvider : (MarkerModel) -> Int {
    override fun invoke(markerModel: MarkerModel): Int {
        return R.drawable.pin_arrival
    }
}
