package home

/**
 * Requests a screen sends to the home activity's view model.
 */
sealed class HomeEvent {
    /** Opens [target]; the map by default. */
    class MapNavigationTarget(val target: app.common.MapNavigationTarget = app.common.MapNavigationTarget.Default()) : HomeEvent()
}
