/*
 * Turns one bike station into the display strings for its row by filling string-resource patterns
 * with the station's fields. It also exposes two repository flows keyed by the station id as a
 * string: the current favorite state, and the result of adding the station as a bike favorite.
 * Both flows are created once, when the object is constructed.
 */
package fr.selberex.android.fragment.bike

import android.os.Build
import android.text.Html
import android.text.Spanned
import fr.selberex.android.R
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.BikeStation
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface

class BikeItemViewModel(
    private val resourcesRepository: ResourcesRepositoryInterface,
    private val item: BikeStation,
    private val favoriteRepository: FavoriteRepositoryInterface
) {

    val favorite = favoriteRepository.isFavorite(item.id.toString())
    /**
     * Built once at construction; the adapter collects it again on each favorite click.
     */
    val toggleFavorite = favoriteRepository.addBasicFavorite(
        BasicFavorite(
            item.id.toString(),
            FavoriteTypeItem.FAVORITE_TYPE_BIKE.ordinal,
            item.name
        )
    )

    /**
     * The resource string gives the format pattern, and bikesLeft is filled into it.
     */
    fun getBikeLeftPlaceholder(): String =
        String.format(resourcesRepository.getString(R.string.bikes_available), item.bikesLeft)

    /**
     * Joins the two counts with a slash, giving "<bikes text> / <places text>".
     */
    fun getBikeStationInfos(): String =
        String.format("%s / %s", getBikeLeftPlaceholder(), getPlacesLeftPlaceholder())

    fun getBikeStationName(): String =
        String.format(
            "%s %s",
            resourcesRepository.getString(R.string.parameter_poi_label_toulouse_bicycle),
            item.name
        )

    /**
     * The flagged fromHtml overload needs API 24; older devices use the single-argument form.
     */
    fun getMoreInfoText(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(resourcesRepository.getString(R.string.bike_more_information), Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(resourcesRepository.getString(R.string.bike_more_information))
    }

    /**
     * Works like the bikes text, with placesLeft filled into its own resource pattern.
     */
    fun getPlacesLeftPlaceholder(): String =
        String.format(resourcesRepository.getString(R.string.places_available), item.placesLeft)
}
