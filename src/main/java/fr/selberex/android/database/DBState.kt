/*
 * Database states; SUCCESS, ERROR and NO_NEED_UPDATE carry a label string resource, while
 * REQUESTING and UPDATE leave labelId null.
 */
package fr.selberex.android.database

import androidx.annotation.StringRes

import fr.selberex.android.R

enum class DBState(@StringRes val labelId: Int? = null) {
    REQUESTING,
    UPDATE,
    SUCCESS(R.string.dbstate_success),
    ERROR(R.string.dbstate_error),
    NO_NEED_UPDATE(R.string.dbstate_no_need_update)
}
