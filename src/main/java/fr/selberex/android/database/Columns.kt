/*
 * Named columns used across the database tables; each constant's name is its exact spelling, so
 * the mixed case of entries such as NAME, destinationId and state_ok is kept as written.
 */
package fr.selberex.android.database

/**
 * Enum to centralize the database table columns
 */
enum class Columns {
    id,
    /**
     * The only all-upper-case constant here; its name string is "NAME", not "name".
     */
    NAME,
    city,

    lat,
    lon,
    idstoparea,
    opcode,
    transporttype,
    handicappedcompliance,
    stairs,
    elevators,
    escalators,
    state_ok,

    type,
    subtype,
    description,
    linecolor,
    lineforeground,
    rank,

    idstoppoint,
    idline,
    destinationId,

    wkt,
    stop_list,
    destination,

    category,
    linelongid,
    title,
    url,
    isshortcut,
    canbeshortcut,
    content,

    importancelevel,
    scope,

    apiId,
    mid,
    lineId,

    stopPointId,
    label,
    data,
    option,

    poiId
}
