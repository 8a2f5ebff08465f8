/*
 * Shows a debug list of endpoint settings under a header bar with a back action. The view model's
 * endpoints are read as name/value pairs and passed to ConfigurationItem rows inside a LazyColumn,
 * so only visible rows are composed.
 */
package fr.selberex.android.screen.menu.debug.configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.ConfigurationItem
import app.config.EndpointConfigViewModel
import app.strings.AppColors
import fr.selberex.android.ui.header.SelberexHeaderBar

@Composable
fun ConfigurationScreen(
    viewModel: EndpointConfigViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelberexHeaderBar(
            title = "Configuration",
            onBackClick = onBack
        )
        LazyColumn(
            modifier = Modifier.background(AppColors.background),
            content = {
                addConfigurationItems(viewModel)
            }
        )
    }
}

private fun LazyListScope.addConfigurationItems(viewModel: EndpointConfigViewModel) {
    // Each pair's first element is both the row title and its list key. LazyColumn rejects
    // duplicate keys, so two endpoints with the same name would fail at runtime.
    items(viewModel.endpoints, key = { it.first }) {
        ConfigurationItem(title = it.first, value = it.second)
    }
}
