/*
 * Lists point-of-interest categories, each pairing a short code with the string resource ID of its
 * display label. Both companion lookups scan every value in declaration order and return the first
 * match, or null when nothing matches. findByAnnotation matches the short code and findByName
 * matches the constant name exactly as it is declared.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import fr.selberex.android.R

@JsonClass(generateAdapter = false)
enum class POIType(val annotation: String, val ressource: Int) {
    administration("a", R.string.parameter_poi_label_administration),
    airport("j", R.string.parameter_poi_label_airport),
    agency("n", R.string.parameter_poi_label_agency),
    covoiturage("v", R.string.parameter_poi_label_carpooling_stop),
    graveyard("g", R.string.parameter_poi_label_graveyard),
    citiz("t", R.string.parameter_poi_label_citiz),
    commercant("o", R.string.parameter_poi_label_partner_shop),
    /**
     * Codes can be one or two letters, such as "fd" or "qa". Lookups compare the whole string, so
     * a code like "f" or "q" matches nothing.
     */
    church("fd", R.string.parameter_poi_label_church),
    enseignement("c", R.string.parameter_poi_label_school),
    fac("p", R.string.parameter_poi_label_high_school),
    gare_ferroviaire("i", R.string.parameter_poi_label_train_station),
    gare_routiere("h", R.string.parameter_poi_label_bus_station),
    hopital("d", R.string.parameter_poi_label_hospital),
    loisir("r", R.string.parameter_poi_label_culture_leisure),
    stade_foot("qa", R.string.parameter_poi_label_football_stadium),
    stade_rugby("qb", R.string.parameter_poi_label_rugby_stadium),
    sport("qc", R.string.parameter_poi_label_sport),
    mosque("fe", R.string.parameter_poi_label_mosque),
    public_garden("s", R.string.parameter_poi_label_public_garden),
    parc_velos("u", R.string.parameter_poi_label_bicycle_park),
    parc_relais("m", R.string.parameter_poi_label_relay_park),
    parking("l", R.string.parameter_poi_label_parking),
    police("e", R.string.parameter_poi_label_police),
    poste("b", R.string.parameter_poi_label_post),
    synagogue("ff", R.string.parameter_poi_label_synagogue),
    velotoulouse("k", R.string.parameter_poi_label_toulouse_bicycle),
    chargingPoint("cp", R.string.parameter_poi_label_charging_point);

    companion object {
        /**
         * Place passes typeCompressed here, or "" when it is null. No entry has an empty code, so
         * that case yields null.
         */
        fun findByAnnotation(annotation: String): POIType? {
            return values().find { it.annotation == annotation }
        }

        /**
         * The comparison is case-sensitive against the declared names: "gare_routiere" finds
         * gare_routiere, but "Gare_Routiere" returns null.
         */
        fun findByName(name: String): POIType? {
            return values().find { it.name == name }
        }
    }
}
