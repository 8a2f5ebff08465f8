/*
 * Maps every marker to the same pink user drawable, whatever the marker's contents.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R

internal object PinkMarkerIconMapper : (MarkerModel) -> Int {
    override fun invoke(it: MarkerModel): Int {
        return R.drawable.marker_user_pink
    }
}
