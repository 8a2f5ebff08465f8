package fr.selberex.android.repository.tad

enum class TadAuthError {
    NoConnection,
    UNKNOWN_AUTH,
    SSL,
    BAD_CREDENTIAL,
    UNKNOWN_BOOK,
    INVALID_BOOKING,
    SIMILAR_BOOKING,
    INVALID_BOOKING_DATE
}
