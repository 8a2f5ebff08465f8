package app.common

typealias NavigationTarget = MapNavigationTarget
