package app.size

/** The size of an image dimension. */
sealed class Dimension {

    /** The image dimension's size in pixels. */
    class Px(val px: Int) : Dimension() {

        /**
         * A zero or negative pixel count throws IllegalArgumentException at construction.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        /**
         * Equality and hashCode both follow px, so two Px(100) are equal.
         */
        override fun equals(other: Any?) = this === other || other is Px && px == other.px

        override fun hashCode() = px

        override fun toString() = "$px"
    }

    /**
     * The image dimension is undefined.
     */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
