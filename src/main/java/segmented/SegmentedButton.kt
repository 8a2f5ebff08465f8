/*
 * Describes one segment; contentLabel prefers accessibilityLabel over label.
 */
package segmented

data class SegmentedButton(
    val label: String,
    val accessibilityLabel: String? = null,
    val onClick: () -> Unit
) {
    val contentLabel: String
        get() = accessibilityLabel ?: label
}
