/*
 * Builds the content of a feedback toast from a message, optional icon and optional title, or maps
 * a network or booking-authentication error to a fixed message with the failure icon.
 */
package fr.selberex.android.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.R
import fr.selberex.common.model.NetworkError
import fr.selberex.android.repository.tad.TadAuthError

/**
 * Message, icon and optional title of a feedback toast shown to the user
 */
class ToastFeedBackModel(@StringRes val messageRes: Int, @DrawableRes val drawableRes: Int? = null, @StringRes val titleRes: Int? = null) {
    /**
     * Only NoConnection gets the shared no-internet text; any other network error falls back to
     * defaultMessage, so each caller picks its own generic wording. The icon is always ic_nok.
     */
    constructor(networkError: NetworkError, @StringRes defaultMessage: Int, @StringRes titleRes: Int? = null) : this(
            when (networkError) {
                NetworkError.NoConnection -> R.string.no_internet
                else -> defaultMessage
            },
            R.drawable.ic_nok, titleRes
    )

    /**
     * The when has no else branch, so every TadAuthError case must be listed here; no title is
     * set.
     */
    constructor(tadAuthError: TadAuthError) : this(
            messageRes = when (tadAuthError) {
                TadAuthError.NoConnection -> R.string.no_internet
                TadAuthError.UNKNOWN_AUTH -> R.string.error_message_gps_point_localisation_server
                TadAuthError.SSL -> R.string.ssl_error
                TadAuthError.BAD_CREDENTIAL -> R.string.journey_tad_booking_bad_credential
                TadAuthError.UNKNOWN_BOOK -> R.string.journey_tad_booking_error
                TadAuthError.INVALID_BOOKING -> R.string.journey_tad_booking_invalid_booking
                TadAuthError.SIMILAR_BOOKING -> R.string.journey_tad_booking_similar_booking
                TadAuthError.INVALID_BOOKING_DATE -> R.string.journey_tad_booking_invalid_booking_date
            },
            drawableRes = R.drawable.ic_nok
    )

}
