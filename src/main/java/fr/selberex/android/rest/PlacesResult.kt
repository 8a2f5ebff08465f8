package fr.selberex.android.rest

/**
 * The answer of the places search: {"placesList": {"place": [...]}}.
 */
class PlacesResult(val placesList: PlacesList?) {
    class PlacesList(val place: List<PlaceRest>?)
}
