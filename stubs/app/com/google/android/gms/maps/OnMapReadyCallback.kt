// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps): called with the map once
// the stand-in MapView has made it.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
