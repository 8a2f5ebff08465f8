/*
 * Common shape of a camera move: the Maps CameraUpdate to apply, optional CameraInfo, and whether
 * to animate.
 */
package fr.selberex.android.model

import com.google.android.gms.maps.CameraUpdate
import fr.selberex.android.fragment.map.CameraInfo

interface SelberexCameraUpdateInterface {
    val cameraUpdate: CameraUpdate
    val cameraInfo: CameraInfo?
    val withAnimation: Boolean
}
