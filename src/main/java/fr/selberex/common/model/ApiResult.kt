package fr.selberex.common.model

sealed class ApiResult<out T> {
    open val data: T? get() = null
    open val error: Any? get() = null
    val networkError: NetworkError? get() = error as? NetworkError

    data class Success<out T>(override val data: T) : ApiResult<T>() {
        override fun data(): T = data
    }

    data class Error<out T>(override val error: Any?) : ApiResult<T>()

    data class Failure<out T>(override val error: NetworkError) : ApiResult<T>()

    fun isSuccess(): Boolean = this is Success

    fun isError(): Boolean = this !is Success

    open fun data(): T? = data

    fun error(): Any? = error

    fun errorCode(): Any? = error

    fun getOrNull(): T? = data

    fun dataOrNull(): T? = data
}
