/*
 * Shows the favorites screen: a header bar with a back action, then one card of bike favorites
 * built from the view model's UI state. FavoritesScreen collects the model's uiState and passes
 * its favoriteTypeItems to FavoriteTypeList. FavoriteTypeList draws a FavoriteTypeHeader and, only
 * when that list is empty, a FavoriteEmptyCell whose click reaches the screen's
 * onEmptyVelooseClick callback. The system back gesture and the header bar both call the same
 * onBack, and the model's refresh is requested on every resume.
 */
package favorites.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.garnetia.DividerLine
import app.garnetia.OnLifecycleEvent
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.adaptiveDp
import app.text.format.headingSemantics
import app.garnetia.renderText as Text
import fr.selberex.android.R
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.screen.menu.favorite.FavoriteViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar

@Composable
fun FavoriteEmptyCell(item: FavoriteTypeItem, onClick: () -> Unit) {
    // The string is resolved once and used both as the visible text and as the content
    // description, so what is shown and what is announced stay identical.
    val text = stringResource(item.emptyTextResId)
    Column(
        modifier = Modifier
            .height(100.adaptiveDp())
            .fillMaxWidth()
            .background(AppColors.surface)
            .clearAndSetSemantics {
                contentDescription = text
                role = Role.Button
            }
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.adaptiveDp(), vertical = 10.adaptiveDp()),
            text = text,
            textAlign = TextAlign.Center
        )
        // The icon gets a null description because the cell's semantics already give the whole
        // cell one description and the button role.
        Image(
            painter = painterResource(R.drawable.add),
            contentDescription = null,
            modifier = Modifier.size(20.adaptiveDp())
        )
    }
}

/**
 * The model defaults to the Hilt-provided FavoriteViewModel, so callers normally pass only the two
 * callbacks.
 */
@Composable
fun FavoritesScreen(
    model: FavoriteViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onEmptyVelooseClick: () -> Unit
) {
    // Reading state.value inside the lazy item ties that item to the collected state, so it
    // recomposes when uiState emits a new value.
    val state = model.uiState.collectAsState()
    BackHandler(onBack = onBack)
    // Reload the favorites each time the screen comes back to the foreground
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            model.refresh()
        }
    }
    Column(
        modifier = Modifier
            .background(AppColors.surface)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelberexHeaderBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.my_favorites_menu),
            onBack = onBack
        )
        // The lazy column holds a single item, so the whole card is composed as one unit with 10
        // adaptive dp of side padding.
        LazyColumn(modifier = Modifier.padding(horizontal = 10.adaptiveDp())) {
            item {
                FavoriteTypeList(state.value.favoriteTypeItems, onEmptyVelooseClick)
            }
        }
    }
}

@Composable
fun FavoriteTypeHeader(item: FavoriteTypeItem) {
    // The resolved title is used both by the heading semantics on the column and as the row's
    // visible text.
    val title = stringResource(item.titleResId)
    Column(
        modifier = Modifier
            .background(AppColors.primary)
            .headingSemantics(title)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.adaptiveDp())
                .padding(horizontal = 10.adaptiveDp()),
            horizontalArrangement = Arrangement.spacedBy(10.adaptiveDp()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(item.iconResId),
                contentDescription = null,
                modifier = Modifier.size(25.adaptiveDp())
            )
            Text(
                text = title,
                fontSize = 18.sp,
                fontFamily = AppTypography.titleFont
            )
        }
        // The divider sits below the row but inside the primary-coloured column, so it stays part
        // of the header block.
        DividerLine()
    }
}

/**
 * The section type is fixed to FAVORITE_TYPE_BIKE, so the header title, icon and empty text always
 * come from that entry whatever the list holds.
 */
@Composable
fun FavoriteTypeList(list: List<*>, onEmptyCellClick: () -> Unit) {
    Card(
        shape = RectangleShape,
        backgroundColor = Color.White,
        elevation = 7.adaptiveDp()
    ) {
        Column {
            val item = FavoriteTypeItem.FAVORITE_TYPE_BIKE
            FavoriteTypeHeader(item)
            // An empty list, for example before any favorite is saved, shows the empty cell, and
            // tapping it calls onEmptyCellClick.
            if (list.isEmpty()) {
                FavoriteEmptyCell(item, onEmptyCellClick)
            } else {
                Column {
                }
            }
        }
    }
    // The spacer is emitted after the Card in the caller's layout, giving a 20 adaptive dp gap
    // below the card inside the lazy item.
    Spacer(modifier = Modifier.height(20.adaptiveDp()))
}
