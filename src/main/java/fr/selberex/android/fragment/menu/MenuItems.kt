package fr.selberex.android.fragment.menu

/**
 * Entries of the side menu, in display order (MenuViewModel keeps the declaration order).
 */
enum class MenuItems {
    JOURNEY_PLANNER,
    NEXT_DEPARTURES,
    NETWORK_INFO,
    LINES_MAPPING,
    SUBWAY_ACCESS,
    PARK_AND_RIDE,
    TICKETS,
    FAVORITES,
    VELOTOULOUSE
}
