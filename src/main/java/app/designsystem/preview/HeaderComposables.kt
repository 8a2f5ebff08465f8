/*
 * Holds two fixed composable lambdas for header bar slots, one drawn in HeaderBarScope for the
 * icon and one drawn in CardScope for subtitle content; neither reads state nor takes input.
 */
package app.designsystem.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.components.EmptyStateIcon
import app.designsystem.scope.CardScope
import app.designsystem.scope.HeaderBarScope
import fr.selberex.android.R
import fr.selberex.android.screen.search.SearchView

/**
 * Content lambdas passed to SelberexHeaderBar.
 */
object HeaderComposables {
    /**
     * The image is decorative, so contentDescription is null and accessibility services do not
     * announce it.
     */
    val headerIconContent: @Composable HeaderBarScope.() -> Unit = {
        Image(painterResource(R.drawable.faq), contentDescription = null)
    }

    /**
     * The search field ignores every change, since onValueChange is empty, and the second
     * EmptyStateIcon gets text but no drawable.
     */
    val headerSubtitleContent: @Composable CardScope.() -> Unit = {
        SearchView(
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {},
            placeholder = "SearchView"
        )
        EmptyStateIcon(R.drawable.app_icon, "HeaderSubtitle")
        EmptyStateIcon(text = "HeaderSubtitle No Image")
    }
}
