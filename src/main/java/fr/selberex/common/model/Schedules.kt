package fr.selberex.common.model

typealias Schedule = fr.selberex.android.rest.Schedule
typealias StopAreaSch = fr.selberex.android.rest.StopAreaSch
typealias StopSchedules = fr.selberex.android.rest.StopSchedules
