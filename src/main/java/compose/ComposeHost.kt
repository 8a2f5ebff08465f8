package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * Builds the ComposeView a Compose-hosting fragment returns from onCreateView; the composition
 * lives as long as the fragment's view.
 */
object ComposeHost {
    fun createView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
        ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content)
        }
}

/** The fragment's view: [content] in a ComposeView (see ComposeHost). */
fun Fragment.composeContent(content: @Composable () -> Unit): ComposeView = ComposeHost.createView(this, content)
