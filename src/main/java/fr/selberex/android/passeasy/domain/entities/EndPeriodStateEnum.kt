package fr.selberex.android.passeasy.domain.entities

enum class EndPeriodStateEnum {
    VALID,
    EXPIRING,
    EXPIRED;

    companion object {
        /**
         * Takes the SDK's EndPeriodState name ("Valid", "Expiring", "Expired").
         */
        fun fromName(name: String): EndPeriodStateEnum = valueOf(name.uppercase())
    }
}
