/*
 * Names of the database tables, data and spatial index tables alike; a constant's name string is
 * its exact spelling, so lower-case and PascalCase entries stay as written.
 */
package fr.selberex.android.database

enum class Tables {
    stoparea,
    stoppoint,
    entrance,
    poi,
    line,
    stoppointlines,
    geometry,
    favorite,
    category,
    info,
    lineinfo,
    sa_spatial_index,
    sp_spatial_index,
    es_spatial_index,
    poi_spatial_index,
    InfoMapping,
    LineInfoMapping,
    StopAreaMapping,
    StopPointMapping,
    EntranceMapping,
    POIMapping,
    LineMapping,
    StopLinesMapping,
    BasicFavoriteMapping,
    JourneyFavoriteMapping,
    ScheduleFavoriteMapping,
    POIOptionMapping,
    BasicFavorite,
    ScheduleFavorite,
    JourneyPlannerFavorite,
    POIOption
}
