/*
 * Wraps a root node; fromContent wraps compose root content in a ComposeRootEmittable.
 */
package app.glance.tree

import c5.ComposeRootContent

class GlanceNodeRoot(val root: GlanceRootNode) {
	companion object {
		fun fromContent(root: ComposeRootContent) = GlanceNodeRoot(ComposeRootEmittable(root))
	}
}
