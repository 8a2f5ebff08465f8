/*
 * Builds an accordion-style lazy list in which at most one cell is open at a time.
 * SelberexExpandableList keeps the open index in a remembered MutableStateFlow. addExpandableItems
 * adds one SelberexExpandableCell per index, then a trailing footer. Each cell compares the flow's
 * value with its own index to decide whether it is expanded, and tapping a header writes that
 * index or null back to the flow. SelberexExpandableCell turns the boolean into an arrow rotation
 * and an animated reveal of the body.
 */
package fr.selberex.android.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.strings.AppColors
import fr.selberex.android.R
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun SelberexExpandableCell(
    expanded: Boolean,
    onRootClick: () -> Unit,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    ){
    // Kept across recompositions so the arrow angle carries over; it is animated to 180 degrees
    // when open and 0 when closed.
    val rotation = remember { Animatable(0f) }
    // Both transitions use 300 ms, the same as the arrow, and are anchored at the top so the body
    // grows and shrinks below the header.
    val enterTransition = remember { expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) + fadeIn(animationSpec = tween(300)) }
    val exitTransition = remember { shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) + fadeOut(animationSpec = tween(300)) }

    // Keyed on expanded, so each change cancels any running rotation and animates from the current
    // angle; a quick second tap reverses the arrow without a jump.
    LaunchedEffect(expanded) {
        rotation.animateTo(
            if (expanded) 180f else 0f,
            animationSpec = tween(300)
        )
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The whole header row, not just the arrow, toggles the cell; the end padding keeps the
        // arrow off the edge.
        Row(modifier = Modifier.clickable { onRootClick() }.padding(end = 15.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            topContent()
            Image(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(rotation.value)
            )
        }
        // This divider under the header is drawn whether the cell is open or closed.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider())
        )
        AnimatedVisibility(visible = expanded,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // mergeDescendants lets accessibility services read the body as a single node.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.expandedBackground())
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                bottomContent()
                // This closing divider only exists while the body is visible, so an open cell
                // shows two dividers and a closed one shows one.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.divider())
                )
            }
        }
    }
}


@Composable
fun SelberexExpandableList(modifier: Modifier = Modifier, count: Int, topContent: @Composable (index: Int, expanded: Boolean) -> Unit, content: @Composable (index: Int) -> Unit, footer: @Composable () -> Unit) {
    // Index of the currently expanded cell, or null when every cell is collapsed
    val expandedIndex = remember { MutableStateFlow<Int?>(null) }
    LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        addExpandableItems(count, expandedIndex, topContent, content, footer, this)
    }
}

private fun addExpandableItems(count: Int, expandedIndex: MutableStateFlow<Int?>,topContent: @Composable (index: Int, expanded: Boolean) -> Unit, content: @Composable (index: Int) -> Unit, footer: @Composable () -> Unit,  scope: LazyListScope) {
    // Every item collects the shared flow. Starting from null, tapping index 2 sets it to 2,
    // tapping 2 again sets it back to null, and tapping 4 while 2 is open sets it to 4, which
    // closes 2.
    scope.items(count) { index ->
        val expanded = expandedIndex.collectAsState()
        SelberexExpandableCell(
            expanded = (expanded.value == index),
            onRootClick = {
                if (expandedIndex.value == index) expandedIndex.value = null
                else expandedIndex.value = index
            },
            topContent = { topContent(index, expandedIndex.collectAsState().value == index) },
            bottomContent = {
                content(index)
            }
        )
    }
    // The footer is one extra item after the cells, so the list holds count + 1 items; with count
    // 0 only the footer is shown.
    scope.item {
        footer()
    }
}
