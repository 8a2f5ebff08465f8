package eu.zensarel.result2

object ReturnCodes {
    /** The text an acknowledgement gives of a failure: its code, its place and what went wrong. */
    @JvmStatic
    fun toErrorDescription(code: Int, errorCode: Int, place: String, reason: String) =
        "$code ($errorCode) $place: $reason"
}
