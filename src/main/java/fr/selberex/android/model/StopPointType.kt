/*
 * Maps single-letter transport annotations to stop point types, with a lookup from letter to
 * constant.
 */
package fr.selberex.android.model

enum class StopPointType(val annotation: String) {
    tram("d"),
    bus("b"),
    bus2("a"),
    teleo("t"),
    subway("c");

    companion object {

        /**
         * Scans the constants in order; null or unmatched input returns null.
         */
        @JvmStatic
        fun getFromAnnotation(annotation: String?): StopPointType? {
            return values().firstOrNull { it.annotation == annotation }
        }
    }

}
