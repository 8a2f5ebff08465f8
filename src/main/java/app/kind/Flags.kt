/*
 * Holds the integers 0 and 1 in its companion and exposes them through static getters callable
 * from Java as Flags.getZero() and Flags.getOne().
 */
package app.kind

abstract class Flags {
    companion object {
        private val zero = wrap(0)
        private val one = wrap(1)

        @JvmStatic
        fun getOne(): Int {
            return one
        }

        @JvmStatic
        fun getZero(): Int {
            return zero
        }

        // Identity conversion applied to the stored values.
        private fun wrap(flag: Int): Int {
            return flag
        }
    }
}
