package fr.selberex.android.screen.search

import model.Cell

/** A section title of the timetable (a day). */
class HeaderCell(val title: String) : Cell

/** A passage time; with [labelRes] it is shown as "label: time", [isRealTime] adds the real-time icon. */
class TimeCell(val time: String, val labelRes: Int?, val isRealTime: Boolean) : Cell

/** No passage to show. */
class NoServiceCell : Cell
