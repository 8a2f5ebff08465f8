// Stand-in for com.google.android.gms.maps.model.TileProvider (play-services-maps): gives the tile image at
// x, y, zoom; NO_TILE means there is no tile there.
package com.google.android.gms.maps.model

interface TileProvider {
    fun getTile(x: Int, y: Int, zoom: Int): Tile?

    companion object {
        @JvmField
        val NO_TILE: Tile = Tile(-1, -1, null)
    }
}
