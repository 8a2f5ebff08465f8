/*
 * Base class for tree nodes that own a mutable child list and a nesting-depth budget.
 */
package app.glance.tree

abstract class EmittableWithChildren(
	var maxDepth: Int = Int.MAX_VALUE,
	val fixedDepth: Boolean = false
) : Emittable {
	val children = mutableListOf<Emittable>()

	protected fun describeChildren() = children.joinToString(separator = ",\n").prependIndent("  ")
}
