// Replacement server for the transit hosts the app calls (api/api-kraken.transit.example,
// mobile-data.transit.example, notify.transit.example, comp.transit.example): reference data
// (v1/data.json), traffic messages, lift outages and the entrances they close, next departures, journeys, bike and car-sharing
// stations, park and rides, place search, the push-token registration, the pre-home communication with its
// image and the ticketing referential (from the top-up catalogue's products), all computed from the small network in data.json. Runs on
// 127.0.0.1 with a free port; the app reaches it through the "selberex.server" system property
// (see Constants.url).
package fr.selberex.stubs.transit

import com.google.gson.GsonBuilder
import fr.selberex.stubs.keycloak.KeycloakStandIn
import fr.selberex.stubs.payment.HostedPaymentStandIn
import fr.selberex.stubs.rce.RceSalesStandIn
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.tad.TadBookingStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class TransitServer(dataFile: File = File("stubs/server/fr/selberex/stubs/transit/data.json")) : AutoCloseable {
    val network = TransitNetwork(dataFile)

    /** Push tokens registered per installation id (POST v1/instance/{id}). */
    val registrations = ConcurrentHashMap<String, Map<String, String>>()

    /** Clock of the answers; a test may fix it. */
    var now: () -> LocalDateTime = { LocalDateTime.now(ZoneId.of("Europe/Paris")) }

    /** Called with the term of each places.json request before it is answered; a test may hold the answer there. */
    var placesAsked: (String) -> Unit = {}

    /** The sign-in host (pages, tokens, user info), served under /auth/. */
    val keycloak = KeycloakStandIn()

    /** The card top-up (RCE) back-end: service status, WS_VAD_AUTH and WS_VAD. */
    val rce = RceSalesStandIn()

    /** The payment service provider's hosted page and DirectLink (secure.ogone.com). */
    val payment = HostedPaymentStandIn()

    /** The HCE SDK's ticketing servers (secure element, services API, acknowledgements) under /v1/. */
    val ticketing = TicketingStandIn(payment)

    /** part tad: the on-demand transport booking service (tad.oauth.domain.url): login and bookings. */
    val tad = TadBookingStandIn(network)

    private val gson = GsonBuilder().serializeNulls().create()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        createContext("/auth/") { exchange -> exchange.use { keycloak.answer(it) } }
        createContext("/WS_VAD") { exchange -> exchange.use { rce.answer(it) } }
        createContext("/enservice") { exchange -> exchange.use { rce.answer(it) } }
        createContext("/Tokenization/") { exchange -> exchange.use { payment.answer(it) } }
        createContext("/ncol/") { exchange -> exchange.use { payment.answer(it) } }
        listOf("/v1/calypso/", "/v1/services/", "/v1/sse/").forEach { path ->
            createContext(path) { exchange -> exchange.use { ticketing.answer(it) } }
        }
        // part tad
        createContext("/oauth/") { exchange -> exchange.use { tad.answer(it) } }
        createContext("/booking/") { exchange -> exchange.use { tad.answer(it) } }
        // Each exchange on its own thread: one that waits on its client holds up no other.
        executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        start()
    }

    /** The address that stands for every placeholder host, e.g. "http://127.0.0.1:40123". */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Points the app at this server (read by Constants.url at each request). */
    fun pointApp(): TransitServer = apply { System.setProperty("selberex.server", url) }

    override fun close() {
        System.clearProperty("selberex.server")
        server.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val q = query(exchange.requestURI.rawQuery) + if (exchange.requestMethod == "POST")
            query(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        val path = exchange.requestURI.path.substringAfter("/v1/")
        if (path == "/com/android/${network.data.communication.ident}/communication.jpg") return communicationImage(exchange)
        val body: Any? = when {
            path == "data.json" || path.matches(Regex("data\\d+\\.json")) -> referenceData()
            path == "messages.json" -> messages()
            path == "access_outages.json" -> outages()
            path == "entrances_ko.json" -> entrancesKo()
            path == "citiz_stations.json" -> nearest(q, network.data.citizStations) { it.latitude to it.longitude }
            path == "bike_stations.json" -> nearest(q, network.data.bikeStations) { it.lat to it.lon }.map(::bikeStation)
            path == "park_and_ride.json" -> mapOf("park_and_ride" to network.data.parkAndRides.map(::parkAndRide))
            path == "stops_schedules.json" && q["operatorCode"] != null -> stopPointSchedule(q)
            path == "stops_schedules.json" -> stopSchedules(q)
            path == "journeys.json" -> journeys(q)
            path == "places.json" -> { placesAsked(q["term"].orEmpty()); places(q) }
            path == "/com/android/communication.json" -> network.data.communication
            path == "/com/android/referential.json" -> referential()
            path.startsWith("instance/") && exchange.requestMethod == "POST" -> {
                registrations[path.removePrefix("instance/")] = q; mapOf("registered" to true)
            }
            else -> null
        }
        val bytes = (if (body == null) "{\"error\":\"not found\"}" else gson.toJson(body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * android/referential.json: the ticketing referential, one product per saleable ticket of the top-up
     * catalogue and of the phone's (its code, title, description and nature; its value: a subscription's days,
     * else its trips); a subscription's renewal is announced a sixth of its validity before its end.
     */
    private fun referential() = mapOf(
        "products" to (rce.catalogue + ticketing.catalogue.map { RceSalesStandIn.Item(0, it.tariffId.toInt(), it.name, 0,
            it.duration.toLong(), if (it.type == 3) "abo" else "titre", it.articles?.firstOrNull()?.nbOfTickets ?: 0, it.description) }).mapIndexed { i, item ->
            val text = { value: String -> mapOf("fr" to value, "es" to value, "en" to value) }
            mapOf(
                "code_product" to item.productCode, "type" to 1, "consultation_priority" to i, "sale_priority" to i,
                "renew_alert" to if (item.nature == "abo") item.days / 6 else 0, "validity_start" to "2020-01-01T00:00:00Z",
                "title" to text(item.title), "commercial_title" to text(item.title), "description_long" to text(item.description),
                "description_short" to text(item.title), "alert" to text(""), "complement" to text(""),
                "nature" to item.nature, "value" to "${if (item.nature == "abo") item.days else item.trips}",
                "value_unit" to if (item.nature == "abo") "jours" else "voyages"
            )
        },
        "status" to emptyList<Any>(), "types" to emptyList<Any>()
    )

    /** The communication's image: a plain 320x480 JPEG drawn here in one colour. */
    private fun communicationImage(exchange: HttpExchange) {
        val image = BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, width, height, IntArray(width * height) { 0xE3007A }, 0, width) }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String?) = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun expiration() = now().plusMinutes(10).format(TransitNetwork.MINUTE)

    private fun lineJson(line: TransitNetwork.Line) = mapOf(
        "id" to line.id, "shortName" to line.shortName, "name" to line.commercialName, "network" to "selberex",
        "bgXmlColor" to line.backgroundColor, "fgXmlColor" to line.textColor, "color" to line.backgroundColor,
        "reservationMandatory" to if (line.type == "tad") "yes" else "no", "operatorCodes" to null,
        "transportMode" to mapOf("commercialMode" to line.type, "physicalMode" to line.type)
    )

    /** data.json: lines with their geometry drawn through their stops, stop areas with their stop points. */
    private fun referenceData() = with(network) {
        mapOf(
            "networks" to data.networks,
            "lines" to data.lines.map { line ->
                mapOf(
                    "shortName" to line.shortName, "backgroundColor" to line.backgroundColor, "textColor" to line.textColor,
                    "type" to mapOf("metro" to "c", "bus" to "b", "tad" to "a")[line.type], "commercialName" to line.commercialName, "pictoBase64" to null,
                    "geometries" to listOf(line.stops, line.stops.reversed()).map { stops ->
                        mapOf(
                            "i" to areaOf(stops.last()).id, "s" to stops,
                            "w" to stops.joinToString(", ") { areaOf(it).let { a -> "${a.lon} ${a.lat}" } }
                        )
                    }
                )
            },
            "stopAreas" to data.stopAreas.map { area ->
                mapOf(
                    "id" to area.id, "name" to area.name, "city" to area.city, "lat" to "${area.lat}", "lon" to "${area.lon}",
                    "networks" to data.networks, "entrances" to area.entrances.orEmpty().map {
                        mapOf("i" to "${it.id}", "x" to "${it.lon}", "y" to "${it.lat}", "s" to "${it.stairs}", "el" to "${it.elevators}", "es" to "${it.escalators}")
                    },
                    "stopPoints" to data.lines.flatMap { l -> l.stops.filter { areaOf(it) == area }.map { it to l.id } }.map { (sp, line) ->
                        mapOf("id" to sp, "name" to area.name, "city" to area.city, "lat" to area.lat, "lon" to area.lon, "lines" to listOf(line))
                    }
                )
            },
            "pois" to data.bikeStations.map {
                mapOf("id" to "BIKE_${it.id}", "name" to it.name, "city" to "Toulouse", "type" to "k",
                    "lon" to "${it.lon}", "lat" to "${it.lat}", "description" to "${it.id}", "address" to null, "properties" to null)
            } + data.parkAndRides.map {
                mapOf("id" to "POI_${it.id}", "name" to it.name, "city" to it.city, "type" to "m",
                    "lon" to "${it.lon}", "lat" to "${it.lat}", "description" to it.id, "address" to null, "properties" to null)
            } + data.citizStations.map { // part carshare: the car-sharing stations as places of the map
                mapOf("id" to "CITIZ_${it.id}", "name" to it.name, "city" to "Toulouse", "type" to "t",
                    "lon" to "${it.longitude}", "lat" to "${it.latitude}", "description" to "${it.id}", "address" to null, "properties" to null)
            }
        )
    }

    private fun messages() = mapOf(
        "expirationDate" to expiration(),
        "messages" to network.activeMessages(now()).map { m ->
            mapOf(
                "message" to mapOf("id" to m.id, "type" to m.type, "importanceLevel" to m.importanceLevel, "scope" to m.scope,
                    "title" to m.title, "content" to m.content, "url" to m.url),
                "lines" to m.lines.map { lineJson(network.line(it)) }
            )
        }
    )

    private fun outages() = mapOf("expirationDate" to expiration(), "outages" to network.activeOutages(now().toLocalDate()))

    /** Sorted by distance from lat/lon when given, at most "count" of them. */
    private fun <T> nearest(q: Map<String, String>, items: List<T>, position: (T) -> Pair<Double, Double>): List<T> {
        val lat = q["lat"]?.toDoubleOrNull()
        val lon = q["lon"]?.toDoubleOrNull()
        val sorted = if (lat == null || lon == null) items
        else items.sortedBy { position(it).let { (la, lo) -> TransitNetwork.distance(lat, lon, la, lo) } }
        return sorted.take(q["count"]?.toIntOrNull() ?: sorted.size)
    }

    private fun bikeStation(b: TransitNetwork.BikeStation) = mapOf(
        "id" to b.id, "name" to b.name, "bikesLeft" to b.mechanical + b.electrical, "placesLeft" to b.places,
        "availableBikesMechanical" to b.mechanical, "availableBikesElectrical" to b.electrical,
        "isRenting" to (b.mechanical + b.electrical > 0), "isReturning" to (b.places > 0)
    )

    /** A car park with its live occupancy ("realtime_infos"), as of [now]. */
    private fun parkAndRide(p: TransitNetwork.ParkAndRide) = mapOf(
        "id" to p.id, "name" to p.name, "address" to "", "city" to p.city, "has_realtime" to true,
        "total_standard_parking_spots" to p.standard, "total_prm_parking_spots" to p.prm,
        "realtime_infos" to mapOf(
            "is_reliable" to true, "last_update" to now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
            "total_standard_parking_spots" to p.standard - p.takenStandard, "free_standard_parking_spots" to p.standard - p.takenStandard,
            "free_prm_parking_spots" to p.prm - p.takenPrm, "occupancy_rate" to p.takenStandard.toDouble() / p.standard,
            "prm_occupancy_rate" to p.takenPrm.toDouble() / p.prm,
            "state" to if (p.takenStandard >= p.standard) "FULL" else "FREE"
        )
    )

    private fun at(q: Map<String, String>) = q["datetime"]?.let { runCatching { LocalDateTime.parse(it.take(16), TransitNetwork.MINUTE) }.getOrNull() } ?: now()

    /** stops_schedules.json?stopAreaId=|stopsList=(stop point or area ids, comma-separated)[&lineId=][&datetime=yyyy-MM-dd HH:mm][&number=2] */
    private fun stopSchedules(q: Map<String, String>): Any {
        val at = at(q)
        val count = q["number"]?.toIntOrNull() ?: 2
        val found = q["stopsList"]?.split(',')?.map { it.trim() }?.fold(emptyMap<Triple<String, String, String>, List<LocalDateTime>>()) { all, id ->
            all + if (id.startsWith("SA")) network.nextDepartures(id, null, q["lineId"], at, count) else network.nextDepartures(null, id, q["lineId"], at, count)
        } ?: network.nextDepartures(q["stopAreaId"], null, q["lineId"], at, count)
        return mapOf(
            "expirationDate" to expiration(),
            "departures" to mapOf("stopAreas" to found.entries.groupBy { network.areaOf(it.key.first) }.map { (area, schedules) ->
                mapOf(
                    "cityId" to area.city, "cityName" to area.city, "id" to area.id, "name" to area.name,
                    "schedules" to schedules.map { (key, times) ->
                        val destination = network.areaOf(key.third)
                        mapOf(
                            "destination" to mapOf("cityId" to destination.city, "cityName" to destination.city, "id" to destination.id,
                                "name" to destination.name, "way" to if (key.third == network.line(key.second).stops.last()) "A" else "R"),
                            "journeys" to times.map {
                                mapOf("dateTime" to "${it.format(TransitNetwork.MINUTE)}:00", "realTime" to "no",
                                    "waiting_time" to java.time.Duration.between(at, it).seconds.let { s -> "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) })
                            },
                            "line" to lineJson(network.line(key.second)),
                            "stop" to mapOf("id" to key.first, "name" to area.name, "operatorCode" to key.first)
                        )
                    }
                )
            })
        )
    }

    /** stops_schedules.json?operatorCode= (one stop point): its next departures, all lines, soonest first. */
    private fun stopPointSchedule(q: Map<String, String>): Any {
        val stop = q.getValue("operatorCode")
        val area = network.areaOf(stop)
        val departures = network.nextDepartures(null, stop, null, at(q), q["number"]?.toIntOrNull() ?: 2)
            .flatMap { (key, times) -> times.map { key to it } }.sortedBy { it.second }
        return mapOf(
            "expirationDate" to expiration(),
            "departures" to mapOf(
                "stop" to mapOf("id" to stop, "name" to area.name, "operatorCode" to stop),
                "stopArea" to mapOf("cityName" to area.city, "cityId" to area.city, "id" to area.id, "name" to area.name),
                "departure" to departures.map { (key, time) ->
                    mapOf("dateTime" to time.format(TransitNetwork.MINUTE), "realTime" to "no", "line" to lineJson(network.line(key.second)),
                        "destination" to listOf(network.areaOf(key.third).let { mapOf("cityName" to it.city, "id" to it.id, "name" to it.name) }))
                }
            )
        )
    }

    /**
     * journeys.json, the app's planner request (JourneyPlanner's fields): _departure_id/_arrival_id (a stop area id, a place's id, or
     * "lon;lat" for the nearest stop area), firstDepartureDatetime (yyyy-MM-dd HH:mm) as a departure, or with datetimeRepresents=arrival
     * as the latest arrival, rollingStockList (commercial modes ridden), _forbidden_uris (line:<id>,...), roadMode (wheelchair: no
     * stop area with a lift out of order today): Navitia-style sections and data freshness.
     */
    private fun journeys(q: Map<String, String>): Any {
        fun place(p: String?) = network.data.stopAreas.firstOrNull { it.id == p }?.id ?: (p?.split(';')?.mapNotNull { it.toDoubleOrNull() }
            ?.takeIf { it.size == 2 } ?: network.search("").firstOrNull { it.id == p || it.label == p }?.let { listOf(it.lon, it.lat) })
            ?.let { (lon, lat) -> network.data.stopAreas.minByOrNull { TransitNetwork.distance(lat, lon, it.lat, it.lon) }!!.id }
        val navitia = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
        val modes = q["rollingStockList"]?.split(',')
        val forbidden = q["_forbidden_uris"].orEmpty().split(',')
        val ride = { line: TransitNetwork.Line -> (modes == null || MODES.getValue(line.type).first in modes) && "line:${line.id}" !in forbidden }
        val closed = if (q["roadMode"] == "wheelchair") network.activeOutages(now().toLocalDate()).filter { it.type == "ASC" }.map { it.stop_area_id }.toSet() else emptySet()
        val from = place(q["_departure_id"]) ?: ""
        val to = place(q["_arrival_id"]) ?: ""
        val time = q["firstDepartureDatetime"]?.let { runCatching { LocalDateTime.parse(it.take(16), TransitNetwork.MINUTE) }.getOrNull() } ?: now()
        val legs = (if (q["datetimeRepresents"] == "arrival") {
            // Arrive by: the latest departure from the first stop whose journey arrives by then
            network.nextDepartures(from, null, null, time.minusHours(4), 1000).values.flatten().filter { it.isBefore(time) }.sortedDescending()
                .firstNotNullOfOrNull { t -> network.journey(from, to, t, ride, closed)?.takeIf { !it.last().let { (trip, _, j) -> trip.times[j] }.isAfter(time) } }
        } else network.journey(from, to, time, ride, closed)) ?: return mapOf("journeys" to emptyList<Any>())
        return mapOf("journeys" to listOf(mapOf(
            "departure_date_time" to legs.first().let { (t, i, _) -> t.times[i].format(navitia) },
            "arrival_date_time" to legs.last().let { (t, _, j) -> t.times[j].format(navitia) },
            "nb_transfers" to legs.size - 1,
            // Adapted schedules when a message in force at a ride's departure concerns its line, the timetable otherwise
            "data_freshness" to if (legs.any { (trip, i, _) -> network.activeMessages(trip.times[i]).any { trip.line.id in it.lines } }) "adapted_schedule" else "base_schedule",
            "chunks" to chunks(legs),
            "sections" to legs.map { (trip, i, j) ->
                mapOf(
                    "type" to "public_transport",
                    "from" to network.areaOf(trip.stops[i]).let { mapOf("id" to it.id, "name" to it.name) },
                    "to" to network.areaOf(trip.stops[j]).let { mapOf("id" to it.id, "name" to it.name) },
                    "departure_date_time" to trip.times[i].format(navitia), "arrival_date_time" to trip.times[j].format(navitia),
                    "display_informations" to mapOf("code" to trip.line.shortName, "label" to trip.line.shortName,
                        "color" to trip.line.backgroundColor.removePrefix("#"), "direction" to network.areaOf(trip.stops.last()).name,
                        "commercial_mode" to trip.line.type)
                )
            }
        )))
    }

    /** The same journey as the operator's planner writes it: a stop, a ride, a stop (change or arrival), ... with French texts. */
    private fun chunks(legs: List<Triple<TransitNetwork.Trip, Int, Int>>): List<Map<String, Any?>> {
        val hour = DateTimeFormatter.ofPattern("HH:mm")
        fun stop(sp: String, time: LocalDateTime, text: String, connection: Boolean) = network.areaOf(sp).let { a ->
            mapOf("stop" to mapOf("id" to a.id, "name" to a.name, "stopPointId" to sp, "text" to mapOf("lang" to "fr", "text" to "$text ${a.name}"),
                "time" to time.format(hour), "firstTime" to time.format(hour), "isConnection" to connection, "departureStopName" to a.name,
                "arrivalStopName" to a.name, "connectionPlace" to null, "latLng" to mapOf("lat" to a.lat, "lon" to a.lon)))
        }
        return legs.flatMapIndexed { k, (trip, i, j) ->
            val line = trip.line
            val mode = MODES.getValue(line.type)
            val lineJourney = mapOf("bgXmlColor" to line.backgroundColor, "color" to line.backgroundColor, "fgXmlColor" to line.textColor,
                "id" to line.id, "name" to line.commercialName, "network" to "selberex", "shortName" to line.shortName, "specificPricing" to "0",
                "style" to "", "transportMode" to mapOf("id" to mode.first, "name" to mode.second, "article" to "le"), "serviceNumber" to null)
            val direction = network.areaOf(trip.stops.last()).name
            val minutes = java.time.Duration.between(trip.times[i], trip.times[j]).toMinutes()
            listOf(
                stop(trip.stops[i], trip.times[i], if (k == 0) "Départ de" else "Correspondance à", k > 0),
                mapOf("service" to mapOf("name" to line.commercialName, "lineName" to line.shortName,
                    "text" to mapOf("lang" to "fr", "text" to "${mode.second} ${line.shortName} direction $direction"),
                    "departureTime" to trip.times[i].format(hour), "firstDepartureTime" to trip.times[i].format(hour),
                    "firstArrivalTime" to trip.times[j].format(hour), "duration" to "%02d:%02d:00".format(minutes / 60, minutes % 60),
                    "destination" to mapOf("name" to direction, "line" to lineJourney),
                    "destinationStop" to mapOf("name" to network.areaOf(trip.stops[j]).name, "line" to lineJourney), "stop" to null))
            )
        } + legs.last().let { (trip, _, j) -> stop(trip.stops[j], trip.times[j], "Arrivée à", false) }
    }

    /** places.json?term=[&lat=&lon=]: matching places, nearest first when a position is given. */
    private fun places(q: Map<String, String>) = mapOf(
        "placesList" to mapOf("place" to nearest(q, network.search(q["term"].orEmpty())) { it.lat to it.lon }.map {
            mapOf("id" to it.id, "label" to it.label, "className" to it.className, "x" to "${it.lon}", "y" to "${it.lat}",
                "address" to null, "cityName" to it.city, "typeCompressed" to it.className)
        })
    )

    private companion object {
        /** A line type's commercial mode (id, name), as the app's RollingStockMode values name them. */
        val MODES = mapOf("metro" to ("commercial_mode:1" to "Métro"), "bus" to ("commercial_mode:3" to "Bus"), "tad" to ("commercial_mode:4" to "TAD"))
    }

    // part data: the entrances out of order
    /** entrances_ko.json: ids of the entrances an outage running today closes. */
    private fun entrancesKo() = mapOf("expirationDate" to expiration(), "entrances_ko" to network.unavailableEntrances(now().toLocalDate()).map { it.id })
}
