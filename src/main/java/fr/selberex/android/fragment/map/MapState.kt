package fr.selberex.android.fragment.map

/**
 * Five fixed constants; their ordinals follow declaration order, starting with HOME at 0.
 */
enum class MapState {
    HOME, PARKING, LINEMAP, JOURNEY, HEADER
}
