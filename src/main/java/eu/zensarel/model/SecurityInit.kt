package eu.zensarel.model

/** A purchased tariff's type when the server gives none. */
enum class SecurityInit(val code: Int) {
    UNKNOWN_TYPE(-1)
}
