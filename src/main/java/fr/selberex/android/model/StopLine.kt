package fr.selberex.android.model

/**
 * A plain pairing of one stop point id with one line id.
 */
class StopLine {

    val idStopPoint: String
    val idLine: String

    constructor(idStopPoint: String, idLine: String) {
        this.idStopPoint = idStopPoint
        this.idLine = idLine
    }

    override fun toString(): String {
        return "IDStopPoint :" + idStopPoint + " IDLine :" + idLine
    }

}
