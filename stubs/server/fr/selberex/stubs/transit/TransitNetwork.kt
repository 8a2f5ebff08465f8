// Stand-in for the transit operator's data (the Kraken transit API, the data.json reference-data
// host and the journey planner): a small network (lines, stops, timetables, traffic messages, lift
// outages, bike and car-sharing stations, park and rides) loaded from data.json, and the answers computed from it.
package fr.selberex.stubs.transit

import com.google.gson.Gson
import java.io.File
import java.text.Normalizer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.cos
import kotlin.math.sqrt

class TransitNetwork(file: File) {
    class Line(val id: String, val shortName: String, val commercialName: String, val type: String, val backgroundColor: String,
               val textColor: String, val stops: List<String>, val minutes: List<Int>, val first: String, val last: String, val every: Int)
    class StopArea(val id: String, val name: String, val city: String, val lat: Double, val lon: Double, val entrances: List<Entrance>?)
    class Entrance(val id: Int, val lat: Double, val lon: Double, val stairs: Int, val elevators: Int, val escalators: Int)
    class Message(val id: String, val type: String, val importanceLevel: String, val scope: String, val title: String,
                  val content: String, val url: String, val lines: List<String>, val start: String, val end: String)
    class Outage(val id: Int, val type: String, val stop_area_id: String, val stop_area_name: String, val lines: List<String>,
                 val location: String, val direction: String, val cause: String, val alternative_from: String,
                 val alternative_to: String, val start_date: String, val end_date: String, val rank: Map<String, Int>)
    class BikeStation(val id: Int, val name: String, val lat: Double, val lon: Double, val mechanical: Int, val electrical: Int, val places: Int)
    class CitizStation(val id: Int, val apiId: Long, val name: String, val latitude: Double, val longitude: Double,
                       val cars: List<String>, val lines: List<String>)
    class Communication(val ident: String)
    class ParkAndRide(val id: String, val name: String, val city: String, val lat: Double, val lon: Double, val standard: Int, val prm: Int,
                      val takenStandard: Int, val takenPrm: Int)
    class Data(val networks: List<String>, val lines: List<Line>, val stopAreas: List<StopArea>, val messages: List<Message>,
               val outages: List<Outage>, val bikeStations: List<BikeStation>, val citizStations: List<CitizStation>,
               val communication: Communication, val parkAndRides: List<ParkAndRide>)

    /** One vehicle run: stop points served in order, with their passing times. */
    class Trip(val line: Line, val stops: List<String>, val times: List<LocalDateTime>)

    val data: Data = Gson().fromJson(file.readText(), Data::class.java)

    fun area(id: String) = data.stopAreas.first { it.id == id }
    fun areaOf(stopPoint: String) = area("SA" + stopPoint.removePrefix("SP").substringBeforeLast('_'))
    fun line(id: String) = data.lines.first { it.id == id }

    /** Every run of the day of [day], both ways, from each line's first/last departure and headway. */
    fun trips(day: LocalDate): List<Trip> = data.lines.flatMap { line ->
        val total = line.minutes.last()
        val first = day.atTime(java.time.LocalTime.parse(line.first))
        val last = day.atTime(java.time.LocalTime.parse(line.last))
        generateSequence(first) { it.plusMinutes(line.every.toLong()) }.takeWhile { !it.isAfter(last) }.flatMap { start ->
            sequenceOf(
                Trip(line, line.stops, line.minutes.map { start.plusMinutes(it.toLong()) }),
                Trip(line, line.stops.reversed(), line.minutes.reversed().map { start.plusMinutes((total - it).toLong()) })
            )
        }.toList()
    }

    /** The next [count] passages per line and destination at the stop points of a stop area (or one stop point). */
    fun nextDepartures(stopArea: String?, stopPoint: String?, lineId: String?, at: LocalDateTime, count: Int) =
        (trips(at.toLocalDate()) + trips(at.toLocalDate().plusDays(1)))
            .filter { lineId == null || it.line.id == lineId }
            .flatMap { trip ->
                trip.stops.dropLast(1).mapIndexedNotNull { i, sp ->
                    if ((stopPoint == null || sp == stopPoint) && (stopArea == null || areaOf(sp).id == stopArea) && !trip.times[i].isBefore(at))
                        Triple(sp, trip, trip.times[i]) else null
                }
            }
            .groupBy { Triple(it.first, it.second.line.id, it.second.stops.last()) }
            .mapValues { (_, v) -> v.map { it.third }.sorted().take(count) }

    /**
     * Earliest arrival from one stop area to another leaving at or after [at], on into the next day's first runs (connection scan,
     * 2-minute changes), riding only the lines that [ride] takes; [closed] stop areas (a lift out, for a wheelchair) are neither
     * boarded nor left at.
     */
    fun journey(from: String, to: String, at: LocalDateTime, ride: (Line) -> Boolean = { true }, closed: Set<String> = emptySet()): List<Triple<Trip, Int, Int>>? {
        val legs = (trips(at.toLocalDate()) + trips(at.toLocalDate().plusDays(1))).filter { ride(it.line) }.flatMap { t -> (0 until t.stops.size - 1).map { Triple(t, it, it + 1) } }
            .filter { !it.first.times[it.second].isBefore(at) }.sortedBy { it.first.times[it.second] }
        val arrival = HashMap<String, LocalDateTime>().apply { put(from, at) }
        val boardedFrom = HashMap<Trip, Int>()
        val reachedBy = HashMap<String, Triple<Trip, Int, Int>>()
        for ((trip, i, j) in legs) {
            val here = areaOf(trip.stops[i]).id
            val ready = arrival[here]?.let { if (here == from) it else it.plusMinutes(2) }
            if (trip !in boardedFrom && (ready == null || ready.isAfter(trip.times[i]) || here in closed)) continue
            boardedFrom.putIfAbsent(trip, i)
            val there = areaOf(trip.stops[j]).id
            if (there !in closed && arrival[there]?.let { !trip.times[j].isBefore(it) } != true) {
                arrival[there] = trip.times[j]
                reachedBy[there] = Triple(trip, boardedFrom.getValue(trip), j)
            }
        }
        val path = ArrayList<Triple<Trip, Int, Int>>()
        var area = to
        while (area != from) {
            val leg = reachedBy[area] ?: return null
            path.add(0, leg)
            area = areaOf(leg.first.stops[leg.second]).id
        }
        return path
    }

    fun activeMessages(now: LocalDateTime) = data.messages.filter {
        !now.isBefore(LocalDateTime.parse(it.start, MINUTE)) && !now.isAfter(LocalDateTime.parse(it.end, MINUTE))
    }

    fun activeOutages(today: LocalDate) = data.outages.filter {
        !today.isBefore(LocalDate.parse(it.start_date)) && !today.isAfter(LocalDate.parse(it.end_date))
    }

    /** Entrances with a lift (escalator) of a stop area whose lift ("ASC") or escalator ("EM") outage runs on [today]. */
    fun unavailableEntrances(today: LocalDate) = activeOutages(today).flatMap { o ->
        area(o.stop_area_id).entrances.orEmpty().filter { if (o.type == "ASC") it.elevators > 0 else it.escalators > 0 }
    }

    /** Stop areas, bike and car-sharing stations whose name holds [term] (accents and case ignored). */
    fun search(term: String) = fold(term).let { t ->
        data.stopAreas.filter { fold(it.name).contains(t) }.map { Place(it.id, it.name, "stop_area", it.lat, it.lon, it.city) } +
            data.bikeStations.filter { fold(it.name).contains(t) }.map { Place("BIKE_${it.id}", it.name, "bike_station", it.lat, it.lon, "") } +
            data.citizStations.filter { fold(it.name).contains(t) }.map { Place("CITIZ_${it.id}", it.name, "citiz", it.latitude, it.longitude, "") }
    }

    class Place(val id: String, val label: String, val className: String, val lat: Double, val lon: Double, val city: String)

    companion object {
        val MINUTE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

        fun fold(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

        /** Distance in metres (equirectangular; exact enough within a city). */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
            val y = Math.toRadians(lat2 - lat1)
            return sqrt(x * x + y * y) * 6_371_000
        }
    }
}
