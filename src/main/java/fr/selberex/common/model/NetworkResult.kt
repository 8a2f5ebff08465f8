package fr.selberex.common.model

sealed class NetworkResult<out T> {
    open val data: T? get() = null
    open val error: NetworkError? get() = null

    data class Success<out T>(override val data: T) : NetworkResult<T>() {
        override fun data(): T = data
    }

    data class Error<out T>(val errorCode: NetworkError) : NetworkResult<T>() {
        override val error: NetworkError get() = errorCode
    }

    open fun data(): T? = data
}
