/*
 * Wraps a FavoriteTypeItem as a section header row, passing through its title, icon and empty-text
 * resources. Its id is always null. The distance label is visible only when a repository was
 * given, it reports location permission, and GPS is enabled. Otherwise the label is gone.
 */
package fr.selberex.android.fragment.favorite

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.extension.isTrue
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface

class FavoriteHeaderViewModel constructor(
    val favoriteItem: FavoriteTypeItem,
    private val localisationRepository: LocalisationRepositoryInterface? = null
) : FavoriteCellViewModel {
    @get:StringRes
    val titleRes: Int
        get() = favoriteItem.titleRes

    @get:DrawableRes
    val iconRes: Int
        get() = favoriteItem.iconRes

    @get:StringRes
    val emptyTextRes: Int
        get() = favoriteItem.emptyTextRes

    override val id: String?
        get() = null

    fun getDistanceLabelVisibility(): Int {
        val hasLocationPermission = localisationRepository?.hasLocationPermission().isTrue()

        // GPS state is only queried once the location permission is known to be granted
        return if (hasLocationPermission && localisationRepository?.isGpsEnabled().isTrue()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
