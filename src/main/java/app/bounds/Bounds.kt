/*
 * Immutable integer rectangle that can be built from an android.graphics.Rect and turned back into
 * one. Width and height are derived from the four edges on each read, and equality and hashing use
 * all four edges. Only left and top are public; right and bottom are reachable only through width,
 * height, toRect and toString.
 */
package app.bounds

import android.graphics.Rect

class Bounds(
    val left: Int,
    val top: Int,
    private val right: Int,
    private val bottom: Int,
) {
    constructor(rect: Rect) : this(
        left = rect.left,
        top = rect.top,
        right = rect.right,
        bottom = rect.bottom,
    )

    /**
     * Computed as right minus left with no clamping, so left 10 and right 30 give 20, while
     * reversed edges give a negative width.
     */
    val width: Int
        get() = right.minus(other = left)

    val height: Int
        get() = bottom.minus(other = top)

    /**
     * True only when both height and width are zero.
     */
    val isEmpty: Boolean
        get() = height.equals(other = 0) && width.equals(other = 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Bounds::class.java != other?.javaClass) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    fun toRect(): Rect = Rect(left, top, right, bottom)

    /**
     * Folds the four edges in the same order equals compares them, so equal bounds always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String = "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
}
