package fr.selberex.common.model

enum class StopPointType(val code: String) {
    tram("d"),
    bus("b"),
    bus2("a"),
    teleo("t"),
    subway("c"),
    train("e");

    val annotation: String
        get() = code

    companion object {
        fun fromCode(code: String?): StopPointType? = entries.firstOrNull { it.code == code }
    }
}
