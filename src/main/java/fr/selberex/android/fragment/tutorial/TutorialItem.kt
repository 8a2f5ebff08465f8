/*
 * Describes each tutorial page as an enum constant with its icon, title, illustration, body text,
 * optional button label and close-button visibility. Declaration order is page order, because the
 * pager and view model look items up by index.
 */
package fr.selberex.android.fragment.tutorial

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.R

/**
 * Steps 1 and 2 give a button label, steps 3 and 4 keep the null default, and only step 5
 * overrides contentViewState.
 */
enum class TutorialItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val illusRes: Int,
    @StringRes val contentRes: Int,
    @StringRes val buttonRes: Int? = null,
    val contentViewState: Int = View.VISIBLE
) {
    TUTO_STEP_1(
        R.drawable.ic_swap_horiz_black,
        R.string.title_tuto_1,
        R.drawable.tuto_1,
        R.string.content_tuto_1,
        R.string.enable_loc_settings
    ),
    TUTO_STEP_2(
        R.drawable.home_ticket,
        R.string.title_tuto_2,
        R.drawable.tuto_2,
        R.string.content_tuto_2,
        R.string.activate_nfc
    ),
    TUTO_STEP_3(
        R.drawable.ic_notifications_black,
        R.string.title_tuto_3,
        R.drawable.tuto_3,
        R.string.content_tuto_3
    ),
    TUTO_STEP_4(
        R.drawable.favorite_empty_dark,
        R.string.title_tuto_4,
        R.drawable.tuto_4,
        R.string.content_tuto_4
    ),
    /**
     * GONE here hides the fragment's close button once the pager reaches this last page.
     */
    TUTO_STEP_5(
        R.drawable.ic_smile,
        R.string.title_tuto_5,
        R.drawable.tuto_5,
        R.string.content_tuto_5,
        R.string.content_tuto_5,
        View.GONE
    )
}
