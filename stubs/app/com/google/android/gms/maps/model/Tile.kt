// Stand-in for com.google.android.gms.maps.model.Tile (play-services-maps): one map tile image (encoded bytes)
// with its size in pixels.
package com.google.android.gms.maps.model

class Tile(@JvmField val width: Int, @JvmField val height: Int, @JvmField val data: ByteArray?)
