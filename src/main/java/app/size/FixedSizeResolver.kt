/*
 * Returns the size given at construction on every resolveSize call.
 */
package app.size

data class FixedSizeResolver(private val size: Size) : InfoTrafficArgs {
    override suspend fun resolveSize() = size
}
