/*
 * Models a point of interest built from one of two shared data types or a PoiNavitia record, each
 * mapped into the same primary-constructor fields. Coordinates stay nullable, and distanceTo uses
 * 0.0 for missing ones before asking Location.distanceBetween for the span to another position.
 * The type property resolves typeString into a POIType on every read, and
 * getChargingPointProperties uses it to decide whether the properties JSON is parsed. Two
 * companion maps pair the same string keys with a plain and a pink marker drawable.
 */
package fr.selberex.android.model

import android.location.Location
import fr.selberex.android.R
import fr.selberex.android.model.map.addendedJson.ChargingPointInformation
import fr.selberex.common.model.FullPOIData
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.UpPOIData
import org.json.JSONObject

class PointOfInterest(
    val id: String,
    val name: String,
    val city: String,
    val latitude: Double?,
    val longitude: Double?,
    val typeString: String,
    val description: String,
    val properties: String?,
    val address: String?
) {
    constructor(poiData: FullPOIData) : this(
        poiData.id, poiData.name, poiData.city, poiData.lat.toDouble(), poiData.lon.toDouble(), poiData.type, poiData.description
            ?: "", JSONObject(poiData.properties.toString()).toString(), poiData.address
    )

    /**
     * Same mapping as the FullPOIData constructor, including the JSONObject round trip of
     * properties, which throws on text that is not a JSON object.
     */
    constructor(poiData: UpPOIData) : this(
        poiData.id, poiData.name, poiData.city, poiData.lat.toDouble(), poiData.lon.toDouble(), poiData.type, poiData.description
            ?: "", JSONObject(poiData.properties.toString()).toString(), poiData.address
    )

    /**
     * Each missing value falls back to an empty string, and a missing or unparsable coordinate
     * becomes 0.0, so these points never have null coordinates. Description is always empty and
     * properties always null, so getChargingPointProperties returns null for them.
     */
    constructor(poi: PoiNavitia) : this(
        poi.id ?: "",
        poi.name ?: "",
        poi.properties?.city_name ?: "",
        poi.coord?.lat?.toDoubleOrNull() ?: 0.0,
        poi.coord?.lon?.toDoubleOrNull() ?: 0.0,
        poi.poi_type?.name ?: "",
        "",
        null,
        poi.address?.label
    )

    companion object {
        // A lookup returns null for any key not listed here; both maps hold the same 27 keys.
        val markerIcons = hashMapOf(
            "a" to R.drawable.marker_administration,
            "j" to R.drawable.marker_aeroport,
            "n" to R.drawable.marker_agence,
            "g" to R.drawable.marker_cimetiere,
            "fd" to R.drawable.marker_eglise,
            "fe" to R.drawable.marker_mosquee,
            "ff" to R.drawable.marker_synagogue,
            "r" to R.drawable.marker_loisir,
            "c" to R.drawable.marker_enseignement,
            "p" to R.drawable.marker_fac,
            "i" to R.drawable.marker_gare_ferroviaire,
            "h" to R.drawable.marker_gare_routiere,
            "d" to R.drawable.marker_hopital,
            "s" to R.drawable.marker_jardin,
            "l" to R.drawable.marker_parking,
            "m" to R.drawable.marker_parking_ratio_100,
            "o" to R.drawable.marker_commercant,
            "e" to R.drawable.marker_police,
            "b" to R.drawable.marker_poste,
            "qc" to R.drawable.marker_sport,
            "qa" to R.drawable.marker_stade_foot,
            "qb" to R.drawable.marker_stade_rugby,
            "k" to R.drawable.marker_velo_ratio_100,
            "t" to R.drawable.marker_citiz,
            "u" to R.drawable.marker_parc_velo,
            "v" to R.drawable.marker_covoiturage,
            "cp" to R.drawable.marker_charging_point
        )

        val pinkMarkerIcons = hashMapOf(
            "a" to R.drawable.marker_administration_pink,
            "j" to R.drawable.marker_aeroport_pink,
            "n" to R.drawable.marker_agence_pink,
            "g" to R.drawable.marker_cimetiere_pink,
            "fd" to R.drawable.marker_eglise_pink,
            "fe" to R.drawable.marker_mosquee_pink,
            "ff" to R.drawable.marker_synagogue_pink,
            "r" to R.drawable.marker_loisir_pink,
            "c" to R.drawable.marker_enseignement_pink,
            "p" to R.drawable.marker_fac_pink,
            "i" to R.drawable.marker_gare_ferroviaire_pink,
            "h" to R.drawable.marker_gare_routiere_pink,
            "d" to R.drawable.marker_hopital_pink,
            "s" to R.drawable.marker_jardin_pink,
            "l" to R.drawable.marker_parking_pink,
            "m" to R.drawable.marker_parking_ratio_100_pink,
            "o" to R.drawable.marker_commercant_pink,
            "e" to R.drawable.marker_police_pink,
            "b" to R.drawable.marker_poste_pink,
            "qc" to R.drawable.marker_sport_pink,
            "qa" to R.drawable.marker_stade_foot_pink,
            "qb" to R.drawable.marker_stade_rugby_pink,
            "k" to R.drawable.marker_velo_ratio_100_pink,
            "t" to R.drawable.marker_citiz_pink,
            "u" to R.drawable.marker_parc_velo_pink,
            "v" to R.drawable.marker_covoiturage_pink,
            "cp" to R.drawable.marker_charging_point_pink
        )
    }

    /**
     * Returns 0f when the target is null, which is the same result as a target at the same
     * position. A missing own latitude or longitude is measured as 0.0.
     */
    fun distanceTo(lng: SelberexLatLng?): Float {
        return if (lng != null) {
            val result = FloatArray(1)
            Location.distanceBetween(latitude ?: 0.0, longitude ?: 0.0, lng.latitude, lng.longitude, result)
            // distanceBetween writes the distance into result[0], and this return leaves the
            // function directly.
            return result[0]
        } else 0f
    }

    fun getChargingPointProperties() = if (type == POIType.chargingPoint) properties?.let { ChargingPointInformation.fromJson(it) } else null

    /**
     * Recomputed on every read: findByName is tried first, and findByAnnotation only when that
     * gives null. The result is null if neither matches.
     */
    val type
        get() = POIType.findByName(typeString) ?: POIType.findByAnnotation(typeString)

    override fun toString() = "ID :$id Name :$name City :$city Lat :$latitude Long :$longitude Type :$typeString Description :$description Address :$address Properties :$properties"
}
