/*
 * Adds a check for whether a Size equals Size.UNSPECIFIED.
 */
package app.size

/**
 * Kotlin == calls equals rather than comparing references.
 */
internal fun Size.isUnspecified() = this == Size.UNSPECIFIED
