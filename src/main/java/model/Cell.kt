package model

/**
 * A row of a Compose list (the line timetable: a day's header, a time, no service).
 */
interface Cell
