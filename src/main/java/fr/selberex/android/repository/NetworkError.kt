/*
 * Lists the kinds of network failure a repository can report.
 */
package fr.selberex.android.repository

enum class NetworkError {
    NoConnection,
    ResourceNotFound,
    BadFormattedResponse,
    InvalidToken,
    Unknown
}
