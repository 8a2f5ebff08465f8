package fr.selberex.common.model

enum class NetworkError {
    NoConnection,
    Timeout,
    ResourceNotFound,
    BadFormattedResponse,
    ImpossibleToParse,
    InvalidToken,
    Unknown
}
