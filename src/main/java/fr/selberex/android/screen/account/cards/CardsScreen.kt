/*
 * Renders a scrollable screen that shows the user's cards in a horizontal pager, with one page per
 * entry of the view model's pages list. Data comes from CardsViewModel.uiState, collected as
 * Compose state, so any change to pages, rights or titles recomposes the screen. A remembered
 * selected index follows the pager's current page and drives both the page indicator and the
 * spoken position, while indicator taps set that index and animate the pager to match. Each page
 * shows the card header and then either rights and titles or a not-valid notice, plus a
 * buy-tickets button when the card allows it.
 */
package fr.selberex.android.screen.account.cards

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import fr.selberex.android.R
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.StyleKind as ButtonStyle
import fr.selberex.android.ui.header.SelberexHeaderBar
import kotlinx.coroutines.launch
import card.CardHeader
import app.garnetia.renderText as AppText
import app.garnetia.PulsingBox as LoadingPlaceholder
import app.garnetia.OnLifecycleEvent
import components.PageIndicator
import app.garnetia.SpacerWithSize
import message.MessageBox
import rights.RightItem
import app.strings.AppColors
import app.strings.AppTypography
import titles.TitleItem
import app.text.format.dp
import app.text.format.roundedBackground

/**
 * The model defaults to the view model that viewModel() supplies for the current owner, onBack
 * goes only to the header bar, and onBuyTicketsClick is handed unchanged to the button on every
 * page whose card allows buying.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CardsScreen(
    model: CardsViewModel = viewModel(),
    onBack: () -> Unit,
    onBuyTicketsClick:()-> Unit
) {
   // Needed because animateScrollToPage suspends and the indicator's click callback is a plain
   // lambda, so the scroll has to be launched in a scope tied to this composition.
   val scope =  rememberCoroutineScope()
    val pagerState = rememberPagerState()
    // Reading state.value inside the composables below subscribes them, so a new uiState emission
    // recomposes every part that reads pages, rights or titles.
    val state = model.uiState.collectAsState()

    // Kept separately from pagerState so that an indicator tap can highlight its target at once,
    // before the scroll animation reaches it, and the effect below then keeps the index in line
    // with the pages the pager actually reaches.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Resolved here because stringResource is composable and can't be called inside the semantics
    // lambda, which only formats this string with the position and the total.
    val accessibilityRes = stringResource(R.string.accessibility_title_card)

    // Restarts each time the pager's current page changes, whether by swipe or by animation, and
    // copies it into selectedIndex; during an animated jump from page 0 to 3 it can write 1 and 2
    // on the way.
    LaunchedEffect(key1 = pagerState.currentPage) {
        selectedIndex.intValue = pagerState.currentPage
    }

    // Only ON_RESUME is acted on, so the model is asked to refresh each time the screen comes back
    // to the foreground, and every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
           model.onResume()
        }
    }

    // The whole screen, header included, scrolls vertically as one column, so a long rights or
    // titles list on a page pushes content down instead of being clipped.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(AppColors.background)
            .padding(bottom = dp(20))
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        SelberexHeaderBar(
            title = stringResource(R.string.profile_card_title),
            onBack = onBack
        )

        // Descendants are merged so a screen reader hears a single announcement; the position is
        // one-based, so selectedIndex 1 with three pages formats as "2" and "3", and with no pages
        // it still formats "1" and "0".
        Box(
            Modifier
                .fillMaxWidth()
                .padding(dp(16))
                .semantics(mergeDescendants = true) {
                    // Announces the current card position out of the total count
                    contentDescription = String.format(
                        accessibilityRes,
                        (selectedIndex.intValue + 1).toString(),
                        state.value.pages.size.toString()
                    )

                }, contentAlignment = Alignment.TopStart) {
            // With zero or one page no indicator is drawn, but the padded box and its description
            // remain, which for one page reads as "1" of "1".
            if (state.value.pages.size > 1) {
                // Its own semantics are cleared so the dots aren't read on top of the box's merged
                // description.
                PageIndicator(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center)
                        .clearAndSetSemantics { },
                    count = state.value.pages.size,
                    selected = selectedIndex.intValue,
                    onPageClick = {
                        selectedIndex.intValue = it
                        scope.launch { pagerState.animateScrollToPage(it) }
                    }
                )
            }
        }

        // The page count comes straight from pages, so the lambda's index is always below
        // pages.size and the direct lookup on the next line stays within bounds; an empty list
        // shows no pages.
        HorizontalPager(
            count = state.value.pages.size,
            modifier = Modifier.wrapContentHeight(),
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            val item = state.value.pages[page]
            Surface(modifier = Modifier.background(Color.White), color = Color.White) {
                Column(
                    modifier = Modifier.background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Card(modifier = Modifier.padding(horizontal = dp(20)), elevation = dp(5)) {
                        Column(
                            modifier = Modifier
                                .roundedBackground(colorRes = R.color.white, cornerRadius = 5)
                                .padding(horizontal = dp(15), vertical = dp(10))
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CardHeader(item, interactive = true)

                            // A valid card shows rights and titles below its header, and an
                            // invalid one replaces both with the notice in the else branch.
                            if (!item.isNotValid()) {
                                Spacer(Modifier.height(dp(20)))

                                // Rights come from one shared list rather than one indexed by
                                // page, so every valid card shows the same rights; the heading
                                // here and the divider below share this check, so with no rights
                                // only the two 20 dp spacers remain.
                                if (state.value.rights.isNotEmpty()) {
                                    AppText(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .semantics { heading() },
                                        text = stringResource(R.string.profile_card_rights),
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(AppTypography.bold)
                                    )
                                    Spacer(Modifier.height(dp(10)))
                                }

                                for (right in state.value.rights) {
                                    RightItem(right)
                                    Spacer(Modifier.height(dp(20)))
                                }

                                if (state.value.rights.isNotEmpty()) {
                                    Divider(color = AppColors.primary, thickness = dp(1))
                                }

                                Spacer(Modifier.height(dp(20)))

                                // Titles are looked up by page index, and a list shorter than the
                                // pages leaves later pages with the pulsing placeholder; with
                                // three pages and one titles entry, page 0 shows titles while
                                // pages 1 and 2 show the placeholder.
                                val titles = state.value.titles.getOrNull(page)
                                if (titles == null) {
                                    LoadingPlaceholder(
                                        Modifier
                                            .height(dp(10))
                                            .padding(horizontal = dp(20))
                                    )
                                    SpacerWithSize(height = 15)
                                } else {
                                    // Merging makes the heading and its update note read as one
                                    // item, apart from the title rows that follow.
                                    Column(modifier = Modifier.semantics(mergeDescendants = true) { }) {
                                        AppText(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .semantics { heading() },
                                            text = stringResource(R.string.profile_card_titles),
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(AppTypography.bold)
                                        )
                                        AppText(
                                            modifier = Modifier.fillMaxWidth(),
                                            text = stringResource(R.string.profile_card_update),
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily(AppTypography.regular),
                                            color = AppColors.secondary
                                        )
                                    }

                                    Spacer(Modifier.height(dp(10)))

                                    for (title in titles) {
                                        TitleItem(title)
                                        Spacer(Modifier.height(dp(10)))
                                    }

                                    // An entry that is present but empty still shows the heading
                                    // and update note, then this message instead of rows, which
                                    // tells it apart from the placeholder shown while the entry is
                                    // missing.
                                    if (titles.isEmpty()) {
                                        MessageBox(
                                            AppColors.secondary,
                                            AppColors.primary,
                                            stringResource(R.string.profile_card_no_title)
                                        )
                                    }
                                }
                            } else {
                                Column(
                                    modifier = Modifier.padding(dp(30)),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The icon has no description because the bold title next to
                                    // it already carries the meaning for screen readers.
                                    Image(
                                        painter = painterResource(R.drawable.exclamation),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(AppColors.primary)
                                    )
                                    SpacerWithSize(height = 20)
                                    AppText(
                                        text = stringResource(R.string.profile_card_not_valid_title),
                                        fontSize = 16.sp,
                                        fontFamily = FontFamily(AppTypography.bold)
                                    )
                                    SpacerWithSize(height = 20)
                                    AppText(
                                        modifier = Modifier.padding(horizontal = dp(10)),
                                        text = stringResource(R.string.profile_card_not_valid_text),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }

                    // Sits outside the card, so the gap before the button or the page's end is
                    // there for valid and invalid cards alike.
                    SpacerWithSize(height = 25)

                    // takeIf yields null when canBuyTickets is false, so the let block and its
                    // button are skipped for that page only, without regard to whether the card is
                    // valid.
                    item.takeIf { it.canBuyTickets() }?.let {
                        ActionButton(
                            style = ButtonStyle.StandardStyle.INSTANCE,
                            text = stringResource(R.string.buy_tickets_title),
                            onClick = onBuyTicketsClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dp(35))
                        )
                    }
                }
            }
        }
    }
}
