// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the map's UI switches; nothing is
// drawn, the values are only kept.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMapToolbarEnabled: Boolean = true
}
