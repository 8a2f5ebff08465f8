package fr.selberex.common.model

import java.net.SocketTimeoutException
import java.net.UnknownHostException

enum class NetworkError {
    NoConnection,
    Timeout,
    ResourceNotFound,
    BadFormattedResponse,
    ImpossibleToParse,
    InvalidToken,
    Unknown
}

/** The error a failed call stands for: no connection, a timeout, else [otherwise]. */
fun Throwable.toNetworkError(otherwise: NetworkError = NetworkError.ImpossibleToParse) = when (this) {
    is UnknownHostException -> NetworkError.NoConnection
    is SocketTimeoutException -> NetworkError.Timeout
    else -> otherwise
}
