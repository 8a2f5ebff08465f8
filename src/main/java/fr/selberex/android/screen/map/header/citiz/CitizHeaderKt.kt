/*
 * Builds a map header that slides in from the side, showing a back arrow, a title, a subtitle
 * beside a car icon, a favorite toggle and a round journey button that sits across the header's
 * lower edge. Two effects tied to the composition's lifetime forward non-null values from the view
 * model: favorite ids go to the home view model through emitPair, and alert events go to the
 * caller through onShowAlert. Back presses, from the system or from the arrow, both call onBack,
 * and taps on the favorite and journey controls go to the view model's handlers.
 */
package fr.selberex.android.screen.map.header.citiz

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import app.garnetia.BackButton as BackArrowButton
import app.garnetia.BackButton
import components.BackgroundColumn
import app.garnetia.SpacerComposable
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.screen.map.header.parking.FavoriteButton
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.filterNotNull
import app.strings.AppColors
import app.garnetia.textSized as StyledText

@Composable
fun CitizHeader(
    homeViewModel: HomeViewModel,
    viewModel: CitizHeaderViewModel,
    onBack: () -> Unit,
    onShowAlert: (AlertEvent) -> Unit
) {
    // The remembered state starts at false and the target is set to true, so AnimatedVisibility
    // runs the enter slide on first composition; setting the same target again on later
    // recompositions changes nothing.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = true

    // Each value this flow emits causes a recomposition and is handed to FavoriteButton below.
    val favoriteIds by viewModel.favoriteIdsFlow.collectAsState()

    // With a Unit key, this collector starts once when the header enters composition and is
    // cancelled when it leaves, so it never restarts on recomposition; null emissions are dropped
    // before reaching emitPair.
    LaunchedEffect(Unit) {
        viewModel.favoriteIds.filterNotNull().collect {
            homeViewModel.emitPair(it)
        }
    }

    // Uses the same lifetime as the favorite collector, and only non-null alert events reach the
    // caller.
    LaunchedEffect(Unit) {
        viewModel.alertState.filterNotNull().collect {
            onShowAlert(it)
        }
    }

    // While the header is composed, the system back gesture is caught here and calls the same
    // callback as the arrow button.
    BackHandler(onBack = onBack)

    // The enter and exit slides both use a 500 ms keyframes spec.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInHorizontally(
            animationSpec = keyframes {
                durationMillis = 500
            }
        ),
        exit = slideOutHorizontally(
            animationSpec = keyframes {
                durationMillis = 500
            }
        )
    ) {
        Column {
            // Consumes taps without a ripple so they don't reach what lies under the header
            BackgroundColumn(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                ) {
                    BackArrowButton(
                        modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 18.dp, bottom = 16.dp),
                        onClick = onBack
                    )
                    Column {
                        StyledText(
                            modifier = Modifier.padding(bottom = 16.dp),
                            text = viewModel.title,
                            fontSize = 24.sp
                        )
                        Row(
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The car icon is decorative and has a null description, so screen
                            // readers read only the subtitle text next to it.
                            Image(
                                painter = painterResource(id = R.drawable.mode_car),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            StyledText(
                                text = viewModel.subtitle,
                                fontSize = 16.sp
                            )
                        }
                        // The favorite type, the latest collected ids and the view model's click
                        // handler are passed in, so the button's displayed state comes from
                        // favoriteIds.
                        FavoriteButton(
                            FavoriteTypeItem.FAVORITE_TYPE_CITIZ,
                            favoriteIds,
                            viewModel::onFavoriteClick
                        )
                        SpacerComposable(height = 40)
                    }
                }
            }

            // The Box takes the height of its tallest child, the 50 dp button row, while the 20 dp
            // shadow sits at its top. CenterEnd places the row's top at 0, and the -25 dp offset
            // moves it up to span -25 to +25 dp. The button's centre therefore lies on the
            // header's bottom edge. The offset moves only where the row is drawn, not the space it
            // takes up.
            Box {
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.shadow),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(y = (-25).dp)
                ) {
                    FloatingActionButton(
                        onClick = viewModel::onJourneyClick,
                        modifier = Modifier
                            .size(50.dp)
                            .semantics {
                                // The Icon inside has no description, so the button's spoken label
                                // and its Button role are set on the button itself.
                                contentDescription = viewModel.journeyContentDescription
                                role = Role.Button
                            },
                        backgroundColor = AppColors.fabBackground
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_journey),
                            contentDescription = null
                        )
                    }
                    // Placed after the button inside the row, this spacer keeps the button 16
                    // units away from the right edge.
                    SpacerComposable(width = 16)
                }
            }
        }
    }
}
