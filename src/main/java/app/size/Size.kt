package app.size

data class Size(

    /** The size of the image's width dimension. */
    val width: Dimension,

    /** The size of the image's height dimension. */
    val height: Dimension

) {

    companion object {
        /**
         * Both dimensions Undefined; isUnspecified compares sizes against this value.
         */
        val UNSPECIFIED = Size(width = Dimension.Undefined, height = Dimension.Undefined)
    }
}
