/*
 * Closed set of marker kinds: ModeIndicator draws Point as a dot, Circle as a ring, and Colored as
 * a line.
 */
package app.ui.indicator

sealed class Indicator {
    data object None : Indicator()
    data object Point : Indicator()
    data object Circle : Indicator()
    class Picto(val resourceId: Int? = null, val modelName: String? = null) : Indicator()
    class Colored(val hexColor: String) : Indicator()
}
