/*
 * Builds a traffic-information screen in Jetpack Compose: a header bar with a search field sits
 * above a lazy list of titled sections, and each section holds rows of traffic cells.
 * InfosTrafficScreen collects the view model's state and passes it, together with a shared popup
 * state, to infoListItems. Tapping a row writes that row's warning into the popup state. A
 * non-null value shows InfoTrafficPopup until its close callback sets the state back to null. The
 * search bar is given the view model's filterSections function, and alertShareRow is a separate
 * header row with a line picto, an alert toggle and a share button.
 */
package fr.selberex.android.screen.menu.networkInfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.garnetia.DividerComposable
import common.ModePicto
import common.resolveString
import components.LabeledValue
import fr.selberex.android.R
import fr.selberex.android.screen.search.SimpleSearchBar
import fr.selberex.android.ui.header.SelberexHeaderBar
import fr.selberex.android.ui.lineWarning.LineWarningPicto
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import fr.selberex.android.ui.row.ModePictoViewModel
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.accessibilityLabel as accessibility
import app.text.format.dimen

/**
 * Not a composable itself but a builder run inside LazyColumn's content, so it reads state.value
 * when the list is built and emits one lazy item per section; the popup state is only ever written
 * here, by row taps.
 */
private fun infoListItems(
    state: State<InfosTrafficViewModel.InfoTrafficState?>,
    popup: MutableState<GarneTiaLineWarning?>,
    lazyListScope: LazyListScope
) {
    // A null state or null sections list yields an empty list, so the screen shows no sections at
    // all rather than failing.
    val cellGroups = state.value?.sections.orEmpty()
    // The index is ignored, and a whole section is one lazy item, so all of a section's rows are
    // composed together rather than one by one.
    lazyListScope.itemsIndexed(cellGroups) { _, group ->
        TitleSection(
            title = stringResource(group.titleRes),
            iconRes = group.iconRes
        )
        // InfoTrafficRowViewModel.create is called during composition, so it runs again each time
        // this item recomposes; each row's tap forwards its warning into the shared popup state.
        group.cells.forEach { cell ->
            infoRow(
                viewModel = InfoTrafficRowViewModel.create(cell),
                onPopup = { popup.value = it }
            )
        }
        // A section without any entry shows a single "normal service" row
        if (group.cells.isEmpty()) {
            // The placeholder row's tap callback does nothing, so this row never opens a popup.
            infoRow(
                viewModel = InfoTrafficRowViewModel.create(
                    InfosTrafficViewModel.Cell(R.string.info_normal, R.drawable.ok_green, "", null, null)
                ),
                onPopup = { }
            )
        }
    }
}

/**
 * Draws a section header: a row with an optional icon and the title, and below it the shadow
 * drawable stretched to full width at height dimen(2).
 */
@Composable
fun TitleSection(title: String, iconRes: Int?) {
    Column(
        modifier = Modifier
            .background(AppColors.surface)
    ) {
        Row(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxWidth()
                .padding(horizontal = dimen(21), vertical = dimen(15)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null iconRes leaves only the title; because padding comes after size, the icon's
            // drawn area is dimen(24) minus the dimen(6) end padding.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimen(24))
                        .padding(end = dimen(6))
                )
            }
            LabeledValue(
                text = title,
                fontSize = 16.sp,
                fontFamily = AppTypography.titleFont
            )
        }
        Image(
            painter = painterResource(R.drawable.shadow),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen(2))
        )
    }
}

/**
 * Renders one cell row from its view model's state: an optional line warning picto, an optional
 * icon and the resolved text, followed by a divider.
 */
@Composable
fun infoRow(
    viewModel: InfoTrafficRowViewModel,
    onPopup: (GarneTiaLineWarning) -> Unit
) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier
            .background(AppColors.surface)
            .fillMaxWidth()
    ) {
        // The click handler reads viewModel.popup.value at tap time, not at composition time, so
        // the popup receives whatever warning the view model holds when the user taps.
        Row(
            modifier = Modifier
                .background(AppColors.surface)
                .fillMaxWidth()
                .padding(horizontal = dimen(20), vertical = dimen(15))
                .accessibility(
                    viewModel.contentDescription,
                    stringResource(R.string.accessibility_detail_open)
                )
                .clickable { onPopup(viewModel.popup.value) },
            horizontalArrangement = Arrangement.spacedBy(dimen(10)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picto's view model comes from hiltViewModel keyed by the line id, so rows with
            // the same id under the same owner share one instance, and the creationCallback runs
            // only when that key is first used.
            state.line?.let { lineKey ->
                LineWarningPicto(
                    viewModel = hiltViewModel<LineWarningPictoViewModel, LineWarningPictoViewModel.Factory>(
                        key = lineKey.id,
                        creationCallback = { factory -> factory.create(lineKey) }
                    ),
                    onClick = { }
                )
            }
            state.iconRes?.let { iconResId ->
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(dimen(24))
                )
            }
            LabeledValue(
                text = resolveString(state.text),
                fontSize = 16.sp,
                fontFamily = AppTypography.bodyFont
            )
        }
        DividerComposable()
    }
}

/**
 * Overlays two rows in one Box: a centred block showing the line (or an info image when there is
 * no line) and the alert and share buttons pinned to the top end, so long content in the centre
 * can sit under the buttons.
 */
@Composable
fun alertShareRow(
    modifier: Modifier = Modifier,
    line: LineWarningPictoViewModel.Line?,
    alertEnabled: Boolean,
    onAlertClick: () -> Unit,
    onShareClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimen(20))
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(dimen(5)),
            verticalAlignment = Alignment.Top
        ) {
            // A present line shows its mode picto and warning picto, with the picto's background
            // turned off; the picto's view model is keyed by line id as in infoRow.
            line?.let { lineKey ->
                ModePicto(
                    modePictoClass = ModePictoViewModel.create(mode = lineKey.mode)
                )
                LineWarningPicto(
                    viewModel = hiltViewModel<LineWarningPictoViewModel, LineWarningPictoViewModel.Factory>(
                        key = lineKey.id,
                        creationCallback = { factory -> factory.create(lineKey) }
                    ),
                    showBackground = false,
                    onClick = { }
                )
            }
            // Only when there is no line does the info image appear, shifted up by dimen(10); the
            // two branches never show together.
            if (line == null) {
                Image(
                    painter = painterResource(R.drawable.info_popup),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimen(40))
                        .offset(y = dimen(-10))
                )
            }
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.spacedBy(dimen(15)),
            verticalAlignment = Alignment.Top
        ) {
            // Resolved here because stringResource is composable and cannot be called inside the
            // non-composable semantics block below.
            val shareDescription = stringResource(R.string.share_button_title)
            // The bell is yellow when alertEnabled is true and empty otherwise, and the two
            // accessibility strings below swap with the same flag.
            Image(
                painter = if (alertEnabled) {
                    painterResource(R.drawable.notifications_yellow)
                } else {
                    painterResource(R.drawable.notifications_empty)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(dimen(24))
                    .accessibility(
                        if (alertEnabled) {
                            stringResource(R.string.tAddAlert)
                        } else {
                            stringResource(R.string.tRemoveAlert)
                        },
                        if (alertEnabled) {
                            stringResource(R.string.tRemoveAlert)
                        } else {
                            stringResource(R.string.tAddAlert)
                        }
                    )
                    .clickable(onClick = onAlertClick)
            )
            Image(
                painter = painterResource(R.drawable.share),
                contentDescription = null,
                modifier = Modifier
                    .size(dimen(24))
                    .semantics {
                        // Gives the share image a description and a button role so accessibility
                        // services announce it as a button.
                        contentDescription = shareDescription
                        role = Role.Button
                    }
                    .clickable(onClick = onShareClick)
            )
        }
    }
}

/**
 * Hosts the whole screen: it collects state, keeps the popup selection, handles system back and
 * lays out the header and list.
 */
@Composable
fun InfosTrafficScreen(
    viewModel: InfosTrafficViewModel,
    onBack: () -> Unit
) {
    val state = viewModel.state.collectAsState()
    // Held with remember, so the selected warning survives recomposition but not recreation of the
    // composition; null means no popup.
    val popup = remember { mutableStateOf<GarneTiaLineWarning?>(null) }

    // System back calls the same onBack as the header's back button.
    BackHandler(onBack = onBack)

    popup.value?.let { garneTia ->
        val popupViewModelKey = "${garneTia.line}${garneTia.id}"
        val popupViewModel = hiltViewModel<InfoTrafficPopupViewModel, InfoTrafficPopupViewModel.Factory>(
            key = popupViewModelKey,
            creationCallback = { factory -> factory.create(garneTia) }
        )
        // Closing the popup sets the shared state to null, which removes this block on the next
        // recomposition.
        InfoTrafficPopup(
            viewModel = popupViewModel,
            onClose = { popup.value = null }
        )
    }

    Column(
        modifier = Modifier
            .background(AppColors.background)
            .fillMaxSize()
    ) {
        SelberexHeaderBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.infos_traffic),
            onBack = onBack,
            simpleSearchBar = {
                SimpleSearchBar(
                    Modifier.fillMaxWidth(),
                    viewModel::filterSections,
                    { },
                    stringResource(R.string.search)
                )
            }
        )
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hands the LazyColumn's own scope to the builder; because the builder reads
            // state.value, a new state from the view model rebuilds the list.
            infoListItems(state, popup, this)
        }
    }
}
