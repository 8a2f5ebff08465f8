package app.common

import fr.selberex.android.datasource.room.entity.TicketingLocalizable

class LocalizableText(
    val localizable: TicketingLocalizable?,
    private val fallback: String?,
) {
    // Uses the fallback when the localized string is missing or empty.
    fun resolveText(): String? =
        if (localizable?.value.orEmpty().isEmpty()) {
            fallback
        } else {
            // Reached only when the localized string is non-empty, so it wins even when a fallback
            // is given.
            localizable?.value
        }
}
