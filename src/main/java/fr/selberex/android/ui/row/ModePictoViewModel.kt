package fr.selberex.android.ui.row

/**
 * The line picto of a transport: its number on the line's colour (no colour: the default line colour).
 */
class ModePictoViewModel(val number: String, val color: Int?) {
    companion object {
        fun create(transportModeNumber: String?, color: Int?) = ModePictoViewModel(transportModeNumber.orEmpty(), color)
    }
}
