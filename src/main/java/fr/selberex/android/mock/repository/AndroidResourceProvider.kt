/*
 * Serves the lookups of ResourcesRepository without reading Android resources. Text comes from a
 * fixed table that maps resource IDs to literal strings, and formatted text is that entry passed
 * through String.format. Line pictograms are the only lookup that touches storage: they are
 * decoded from PNG files in the app's files directory when a Context was given. The sync and store
 * hooks do nothing, and markLoaded only records that it was called.
 */
package fr.selberex.android.mock.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import fr.selberex.android.R
import xf.ResourcesRepository
import java.io.File

/**
 * The Context is optional, so the provider can be built without one; only getLinePictogram depends
 * on it and returns null when it is absent.
 */
class AndroidResourceProvider(
    private val context: Context? = null,
) : ResourcesRepository {

    /**
     * Starts false and becomes true on the first markLoaded call; nothing in this class sets it
     * back.
     */
    private var loaded: Boolean = false

    override suspend fun sync() {
        // Nothing to sync
    }

    /**
     * Accepts any list, including null, and discards it, so no other method here ever returns
     * lines passed in.
     */
    override suspend fun storeLines(lines: List<*>?) {
        // No store in this case
    }

    /**
     * Returns null without touching the disk when there is no Context. Otherwise the path is
     * filesDir/linePictograms/<name>.png, so name "12" reads linePictograms/12.png, and a null
     * name is templated as the text null. BitmapFactory.decodeFile returns null for a missing or
     * undecodable file, so callers must handle null either way.
     */
    override fun getLinePictogram(name: String?): Bitmap? = context?.let {
        val directory = "${it.filesDir.absolutePath}/linePictograms"
        BitmapFactory.decodeFile(File("$directory/$name.png").absolutePath)
    }

    override suspend fun findPictogram(name: String?): Any? {
        return null
    }

    /**
     * Looks up the raw entry with getString, then fills its placeholders with String.format in the
     * default locale. For example, profile_card_number with "42" gives "Carte n° 42". An unknown
     * ID yields an empty pattern, so the result is empty and the arguments are ignored. Fewer
     * arguments than placeholders throws MissingFormatArgumentException.
     */
    override fun getFormattedString(resId: Int, vararg args: Any?): String {
        return getString(resId).format(*args)
    }

    /**
     * Both arguments are ignored; the call only sets loaded, so repeated calls change nothing
     * further.
     */
    override suspend fun markLoaded(key: String?, value: String?) {
        loaded = true
    }

    override fun getString(resId: Int): String {
        // Maps each known R.string ID to a fixed literal, so the text is the same whatever the
        // device language. Any ID not listed falls to the else branch and returns an empty string
        // rather than throwing.
        return when (resId) {
            R.string.profile_card_number -> "Carte n° %s"
            R.string.profile_card_validity -> "Valable jusqu'au %s"
            R.string.profile_card_not_valid -> "Non valide"
            R.string.profile_clubeo_not_member -> "Pas encore membre ?  Inscrivez-vous !"
            R.string.profile_error_network_title -> "Problème réseau"
            R.string.profile_file_date -> "du %s"
            R.string.logout_confirm -> "logout_confirm"
            R.string.logout_hce_confirm -> "logout_hce_confirm"
            R.string.widget_last_update -> "Dernière mise à jour :"
            // These two entries are date and time pattern strings rather than display text.
            R.string.simple_date_day_format -> "dd/MM/yyyy"
            R.string.simple_date_hour_format -> "HH:mm"
            R.string.today -> "Today"
            R.string.validity_short_label -> "Until"
            R.string.search -> "Rechercher"
            R.string.my_position -> "Ma position"
            R.string.tDelete -> "Supprimer"
            R.string.accessibility_journey_departure_choose -> "Choisir l'arrivée"
            R.string.accessibility_journey_arrival_choose -> "Choisir le départ"
            R.string.accessibility_footstep -> "Trajet piéton"
            R.string.accessibility_mode_car -> "Voiture"
            R.string.carpool_disruption -> "Attention, les solutions de covoiturage ne prennent pas en compte les perturbations du réseau Tisséo !"
            R.string.until_date_label_format -> "Until %s"
            R.string.line -> "Ligne"
            // This entry and the bike and place counts below use %d, so getFormattedString must be
            // given integer arguments for them.
            R.string.journey_grouped_chunk_description -> "Trajet piéton: %d mètres."
            R.string.journey_navitia_transport -> "Prenez le %s ligne %s à destination de %s."
            R.string.parking_free -> "libres"
            R.string.parking_place -> "places"
            R.string.parking_update -> "Mise à jour à"
            R.string.parking_access -> "Controled access parking"
            R.string.parking_access_free -> "Free access parking"
            R.string.mode_bus -> "Bus"
            R.string.mode_cable_car -> "Téléphérique"
            R.string.mode_subway -> "Métro"
            // These four next-passage descriptions each take four %s arguments in the same order
            // and differ only in the bracketed qualifier.
            R.string.accessibility_next_passage_description -> "%s %s, prochain passage %s puis %s"
            R.string.accessibility_next_passage_favorite_description -> "%s %s (favori), prochain passage %s puis %s"
            R.string.accessibility_next_passage_disruption_description -> "%s %s (perturbation), prochain passage %s puis %s"
            R.string.accessibility_next_passage_both_description -> "%s %s (favori, perturbation), prochain passage %s puis %s"
            R.string.bikes_left_template -> "bikes_left_template"
            R.string.bikes_places_left_template -> "bikes_places_left_template"
            R.string.cars_available -> "Véhicule(s) disponible(s)"
            R.string.bikes_available -> "Vélo(s): %d"
            R.string.places_available -> "Place(s): %d"
            R.string.car_sharing_network_error -> "car_sharing_network_error"
            R.string.ci_evol_swipe_view_description -> "ci_evol_swipe_view_description"
            R.string.charging_point_type -> "Type de prise(s) :"
            R.string.nb_charging_point -> "Borne(s) présente(s) : %s"
            R.string.greenwashing_month -> "Bravo ! Ce mois-ci vous avez économisé %s de CO2 en voyageant avec Tisséo"
            R.string.greenwashing_year -> "Depuis le début de l'année, vos déplacements avec Tisséo ont permis d'économiser %s de CO2"
            R.string.greenwashing_unknown -> "Faites un geste pour la planète et réduisez votre empreinte carbone en voyageant avec Tisséo"
            R.string.rce_card_label -> "Carte"
            R.string.first_step_ci -> "Mock %s"
            R.string.mode_tramway -> "Tram"
            R.string.mode_shuttle -> "Navette Aéroport"
            R.string.parameter_poi_label_administration -> "Administration"
            R.string.parameter_poi_label_agency -> "Agences Tisséo"
            R.string.parameter_poi_label_airport -> "Aéroport"
            R.string.parameter_poi_label_bicycle_park -> "Parc à vélo Tisséo"
            R.string.parameter_poi_label_bus_station -> "Gare routière"
            R.string.parameter_poi_label_carpooling_stop -> "Arrêts de covoiturage"
            R.string.parameter_poi_label_charging_point -> "Bornes électriques"
            R.string.parameter_poi_label_church -> "Eglise"
            R.string.parameter_poi_label_citiz -> "Citiz"
            R.string.parameter_poi_label_culture_leisure -> "Loisir / Culture"
            R.string.parameter_poi_label_football_stadium -> "Loisir / Stade foot"
            R.string.parameter_poi_label_graveyard -> "Cimetière"
            R.string.parameter_poi_label_hospital -> "Hôpital / Clinique"
            R.string.parameter_poi_label_mosque -> "Mosquée"
            R.string.parameter_poi_label_parking -> "Parking"
            R.string.parameter_poi_label_partner_shop -> "Commercants partenaires"
            R.string.parameter_poi_label_police -> "Police"
            R.string.parameter_poi_label_post -> "Poste"
            R.string.parameter_poi_label_public_garden -> "Parc / Jardin public"
            R.string.parameter_poi_label_relay_park -> "Parc relais"
            R.string.parameter_poi_label_rugby_stadium -> "Loisir / Stade rugby"
            R.string.parameter_poi_label_school -> "Enseignement"
            R.string.parameter_poi_label_sport -> "Sport / autres"
            R.string.parameter_poi_label_synagogue -> "Synagogue"
            R.string.parameter_poi_label_toulouse_bicycle -> "VélÔToulouse"
            R.string.parameter_poi_label_train_station -> "Gare ferroviaire"
            R.string.parameter_poi_label_high_school -> "Enseignement Supérieur"
            R.string.journey_navitia_transfer -> "Correspondance à %s."
            R.string.journey_navitia_pr -> "Utilisez le parc relais %s."
            R.string.journey_navitia_destination -> "Prenez la direction de %s."
            R.string.journey_navitia_to_stop -> "Rejoignez l'arrêt %s."
            R.string.journey_navitia_take_off -> "Descendez à l'arrêt %s."
            R.string.journey_train_transport -> "Prenez le train Lio n° %s"
            R.string.journey_train_transport2 -> "à destination de %s"


            else -> ""
        }
    }
}
