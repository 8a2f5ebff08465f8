/*
 * Applies Compose tree edits to a tree of Emittable nodes while enforcing a nesting budget. Each
 * container node gets a maxDepth one below the current node's, or the root's value when fixedDepth
 * is set. Only bottom-up insertion attaches nodes, and it refuses to attach under a node whose
 * budget is zero.
 */
package app.glance.tree

import androidx.compose.runtime.AbstractApplier

class EmittableApplier(
	root: EmittableWithChildren,
) : AbstractApplier<Emittable>(root) {
	/**
	 * Captured once at construction, so fixedDepth nodes reset to the root's starting budget.
	 */
	private val rootMaxDepth = root.maxDepth

	/**
	 * Throws when the current node is a leaf, so remove and move fail there.
	 */
	private val currentChildren: MutableList<Emittable>
		get() = current.let { node ->
			if (node is EmittableWithChildren)
				node.children
			else
				throw IllegalStateException("Current node cannot accept children")
		}

	override fun onClear() {
		(root as EmittableWithChildren).children.clear()
	}

	override fun insertTopDown(index: Int, instance: Emittable) {
		insertChild(index, instance)
	}

	override fun insertBottomUp(index: Int, instance: Emittable) {
		insertChildChecked(index, instance)
	}

	override fun remove(index: Int, count: Int) {
		currentChildren.remove(index, count)
	}

	override fun move(from: Int, to: Int, count: Int) {
		currentChildren.move(from, to, count)
	}

	/**
	 * Top-down insertion only assigns the depth; children are added by [insertChildChecked].
	 */
	fun insertChild(index: Int, instance: Emittable) {
		if (instance is EmittableWithChildren) {
			instance.maxDepth =
				if (instance.fixedDepth) rootMaxDepth else (current as EmittableWithChildren).maxDepth - 1
		}
	}

	/**
	 * Adds [instance] to the current node after checking that the current node has depth left.
	 */
	fun insertChildChecked(index: Int, instance: Emittable) {
		// Example: root maxDepth 2 gives a child 1 and a grandchild 0, so inserting under the
		// grandchild throws.
		if ((current as EmittableWithChildren).maxDepth <= 0) {
			val s = "Too many embedded views for the current surface. The maximum depth is: " +
				(root as EmittableWithChildren).maxDepth
			throw IllegalArgumentException(s)
		}
		if (instance is EmittableWithChildren) {
			instance.maxDepth =
				if (instance.fixedDepth) rootMaxDepth else (current as EmittableWithChildren).maxDepth - 1
		}
		currentChildren.add(index, instance)
	}
}
