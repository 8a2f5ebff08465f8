/*
 * Embeds a MapLibre map in Compose and connects it to a MapState. The AndroidView factory builds
 * the map once: it loads the style, sets each main layer's zoom range and visibility, and creates
 * the two layer managers. It also registers listeners for clicks, camera moves and load
 * completion, which report back through the callbacks. The update block runs on every
 * recomposition and redraws polylines and markers through the managers, syncs the camera to
 * state.camera and applies secondary layer visibility. The managers live in file-level variables,
 * so they stay null until the style has loaded, and update calls made before then draw nothing.
 */
package app.map

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.layers.LayerManager
import app.layers.SecondaryLayerManager
import app.map.MapState.CameraTarget
import app.text.format.BoundsFactory
import app.text.format.ScreenRect
import fr.selberex.android.model.map.SelberexMainLayers
import fr.selberex.android.model.map.SelberexMarkerIcon
import fr.selberex.android.model.map.SelberexPOILayers
import fr.selberex.common.model.SelberexLatLng
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.geojson.Feature

/**
 * Shared by every SelberexMap call, assigned in the style-loaded callback and cleared on dispose.
 */
private var layerManager: LayerManager? = null

private var secondaryLayerManager: SecondaryLayerManager? = null

val defaultCenter = SelberexLatLng(43.60440198250935, 1.4433018575954841)

/**
 * Together with southBoundCorner, this gives the north-east corner of the area the camera target
 * is confined to at 138.
 */
private val northBoundCorner = LatLng(44.1068991, 2.254771)

private val southBoundCorner = LatLng(43.0198913, 0.7366187)

// Queries the rendered features of the main and POI layers at the given position
private fun queryFeaturesAt(map: MapLibreMap, focus: LatLng): Pair<SelberexLatLng, List<Feature>> {
    // Rendered features are queried in screen space, so the map position is first projected to a
    // pixel.
    val screenPoint: PointF = map.projection.toScreenLocation(focus)
    val style = map.style
    // Only layers in the style whose id belongs to the main or POI layer sets are searched; if no
    // style is loaded the list is empty.
    val hitLayers = (style?.layers ?: emptyList())
        .filter { it.id in SelberexMainLayers.all().map { it.layerId } || it.id in SelberexPOILayers.all().map { it.layerId } }

    val rect: RectF = ScreenRect.from(screenPoint)
    val clickedFeatures: List<Feature> =
        map.queryRenderedFeatures(rect, *hitLayers.map { it.id }.toTypedArray())

    return Pair(SelberexLatLng(focus.latitude, focus.longitude), clickedFeatures)
}

/**
 * Returns the same builder so it can be chained. Icons whose drawable resolves to null are skipped
 * without error.
 */
private fun Style.Builder.addMarkerIcons(context: Context, markerIcons: Array<SelberexMarkerIcon>): Style.Builder {
    for (icon in markerIcons) {
        val drawable = AppCompatResources.getDrawable(context, icon.drawableRes)
        if (drawable != null) {
            withImage(icon.imageId, drawable)
        }
    }
    return this
}

@Composable
fun SelberexMap(
    state: MapState,
    onFeatures: (Pair<SelberexLatLng, List<Feature>>) -> Unit,
    onClickFeature: (Pair<SelberexLatLng, List<Feature>>) -> Unit,
    onCameraUpdate: (CameraPosition) -> Unit
) {
    val context = LocalContext.current
    MapLibre.getInstance(context)

    val mapView = MapView(LocalContext.current)
    // The listeners set up in the factory capture this holder, so they read the newest state that
    // update stores, not the first one.
    val rememberState = remember { mutableStateOf(state) }
    // Camera moves during the initial load are not reported while this is true.
    val isLoading = remember { mutableStateOf(true) }

    // The Unit key means the dispose block runs only when the composable leaves, which drops the
    // managers and destroys the view.
    DisposableEffect(Unit) {
        onDispose {
            layerManager = null
            secondaryLayerManager = null
            mapView.onDestroy()
        }
    }

    // Arguments are north latitude, east longitude, south latitude and west longitude, in that
    // order.
    val bounds = LatLngBounds.from(
        northBoundCorner.latitude,
        northBoundCorner.longitude,
        southBoundCorner.latitude,
        southBoundCorner.longitude
    )

    // The factory runs once. Update runs after it and again on each recomposition.
    AndroidView(
        factory = { _ ->
            isLoading.value = true

            mapView.onCreate(null)

            mapView.getMapAsync { map ->
                val newMapStyle =
                    Style.Builder().fromUri("https://map.dev.transit.example/styles/Transit/style.json")
                        .addMarkerIcons(
                            context = context,
                            markerIcons = SelberexMarkerIcon.all().toTypedArray()
                        )

                // Style ids with no matching layer are skipped through the null-safe calls.
                map.setStyle(newMapStyle) { style ->
                    state.mainLayers.forEach {
                        style.getLayer(it.id)?.setMinZoom(it.minZoom)
                        style.getLayer(it.id)?.setMaxZoom(it.maxZoom)
                        style.getLayer(it.id)?.setProperties(visibility(it.visibility))
                    }

                    // The managers need the loaded style, so they can only be created here.
                    layerManager = LayerManager(mapView, map, style)

                    val secondaryLayer = SecondaryLayerManager(mapView, map, style)
                    secondaryLayerManager = secondaryLayer
                    secondaryLayer.setVisible(true)

                    map.uiSettings.setCompassMargins(15, 0, 0, 15)

                    // Initialize camera position
                    with(state.camera) {
                        // Only Focus sets a starting camera. Its zoom of 2.0 is below the 9.0
                        // minimum set at 140.
                        if (this is CameraTarget.Focus) {
                            map.cameraPosition =
                                CameraPosition.Builder()
                                    .target(this.marker.latLng)
                                    .bearing(state.bearing)
                                    .zoom(2.0)
                                    .build()
                        }
                    }

                    // The limits are set after the starting position, inside the same style
                    // callback.
                    map.setLatLngBoundsForCameraTarget(bounds)
                    map.maxZoomPreference = 17.9
                    map.minZoomPreference = 9.0
                }

                // Returning true consumes the click.
                map.addOnMapClickListener { focus: LatLng ->
                    onClickFeature(queryFeaturesAt(map, focus))
                    true
                }

                map.addOnCameraMoveListener {
                    // Camera updates are only forwarded after the map has finished loading.
                    if(!isLoading.value) onCameraUpdate(map.cameraPosition)
                }
            }

            mapView.addOnDidFinishLoadingMapListener {
                isLoading.value = false

                // When features were already selected, they are looked up again at the camera
                // target and sent through onFeatures, not onClickFeature.
                if(rememberState.value.selectedFeatures != null) {
                    mapView.getMapAsync { map ->
                        map.cameraPosition.target?.let {
                            onFeatures(queryFeaturesAt(map, it))
                        }
                    }
                }
            }

            mapView
        },
        update = { updatedMap ->
            rememberState.value = state

            layerManager?.clear()
            secondaryLayerManager?.clear()
            val segmentLatLngs = state.polylines.map { it.feature }
            layerManager?.show(segmentLatLngs)

            val markers = state.markers.map { it.latLng }
            secondaryLayerManager?.show(markers)

            // Synchronisation de la camera
            with(state.camera) {
                // This runs on every update, so a Fit target animates again and a Focus target
                // moves again on each recomposition.
                when(this) {
                    is CameraTarget.Fit -> {
                        val bounds = BoundsFactory.from(this.point, 1.5f).build()
                        // The padding is 200 pixels on every side of the bounds from
                        // BoundsFactory.
                        val newLatLngBound = CameraUpdateFactory.newLatLngBounds(bounds, 200)

                        updatedMap.getMapAsync { map ->
                            map.animateCamera(newLatLngBound)
                        }
                    }
                    is CameraTarget.Focus -> {
                        // The camera is centred on the marker and rotated to state.bearing,
                        // keeping the current zoom level.
                        val newLatLng = CameraUpdateFactory.newLatLng(this.marker.latLng)
                        val newBearing = CameraUpdateFactory.bearingTo(state.bearing)

                        // Both moves apply at once without animation: first the position, then the
                        // bearing.
                        updatedMap.getMapAsync { map ->
                            map.moveCamera(newLatLng)
                            map.moveCamera(newBearing)
                        }
                    }
                    // Idle leaves the camera where the user put it.
                    CameraTarget.Idle -> {}
                }
            }

            updatedMap.getMapAsync { map ->
                map.getStyle { style ->
                    state.secondaryLayers.forEach {
                        // getStyle waits for the style, so visibility set before loading still
                        // takes effect.
                        style.getLayer(it.id)?.setProperties(visibility(it.visibility))
                    }
                }
            }
        }
    )
}
