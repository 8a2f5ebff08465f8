/*
 * Draws a line pictogram that can be tapped to open a traffic-info popup or to call the caller's
 * access callback, and can show a warning icon on top. The view model's state flow drives the
 * sizing and drawing choices. A remembered popup holder carries the selected warning from the tap
 * handlers to the popup block at the top. The same dispatch on warningFlag is wired twice, once in
 * the Box's clickable modifier and once as the accessibility click action, so the two must be kept
 * in step. Inside the Box, the logo or the coloured badge is drawn first and the icon last, at the
 * bottom-end corner.
 */
package fr.selberex.android.ui.lineWarning

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.garnetia.renderText as Text
import app.text.format.Dimens
import fr.selberex.android.screen.menu.networkInfo.InfoTrafficPopup
import fr.selberex.android.screen.menu.networkInfo.InfoTrafficPopupViewModel
import fr.selberex.android.screen.menu.networkInfo.GarneTiaLineWarning
import app.strings.AppColors
import app.strings.AppTypography

/**
 * onAccessClick runs only when warningFlag is false. extraContent is shown only when the picto is
 * clickable and the state has an icon.
 */
@Composable
fun LineWarningPicto(
  viewModel: LineWarningPictoViewModel,
  size: LinePictoSize = LinePictoSize.NORMAL,
  clickable: Boolean = true,
  onAccessClick: () -> Unit,
  extraContent: (@Composable () -> Unit)? = null,
) {
    // A null state leaves out the logo resource, the badge and the icon. Taps with warningFlag
    // true then open nothing.
    val state by viewModel.state.collectAsState()
    // Null means no popup. A warning set by a tap survives recomposition until the popup's dismiss
    // resets it.
    var popup = remember { mutableStateOf<GarneTiaLineWarning?>(null) }
    val showTrafficPopup = popup.value
    if (showTrafficPopup != null) {
        val warning = showTrafficPopup
        // Keying by type plus id means a warning with another type or id gets a fresh popup view
        // model, not the one created for the previous warning.
        val key = warning.type.toString() + warning.id
        // The assisted factory receives the selected warning, so the popup view model is built for
        // that warning.
        val infoTrafficPopupViewModel  = hiltViewModel<InfoTrafficPopupViewModel, InfoTrafficPopupViewModel.Factory>(
          creationCallback = { factory: InfoTrafficPopupViewModel.Factory ->
            factory.create(showTrafficPopup)
          },
          key = key
        )
        InfoTrafficPopup(
          viewModel = infoTrafficPopupViewModel,
          onDismissRequest = {
            popup.value = null // close popup
          }
        )
    }
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .clearAndSetSemantics {
                // Clearing the merged semantics makes screen readers announce only this label for
                // the whole picto, not the line name text or the images inside.
                contentDescription = viewModel.accessibilityLabel
                // The action label is announced only when the picto is clickable. The action
                // repeats the tap handling of the clickable modifier on the Box below, whose own
                // action these semantics replace.
                viewModel.actionLabel?.let { label ->
                    if (clickable) {
                        // A null warningFlag matches neither branch, so the action does nothing.
                        // The lambda still returns true to report the action as handled.
                        onClick(
                            label = label, action = {
                                when (viewModel.warningFlag) {
                                    // With a null state, toNetworkInfo is not called and the popup
                                    // stays closed.
                                    true -> popup.value = state?.toNetworkInfo()
                                    false -> onAccessClick()
                                    else -> Unit
                                }
                                true
                            }
                        )
                    }
                }
            }
    ) {
        // The extra content sits above the box in the column.
        if (clickable && state?.iconRes != null) {
            extraContent?.invoke()
        }
        Box(
            modifier = Modifier
                .width(
                    when {
                        // BIG gives 65 by 54, NORMAL with an icon 37 by 30, and SMALL without an
                        // icon 26 by 20. Every other case, such as NORMAL without an icon or SMALL
                        // with an icon, falls to 30 by 24.
                        size == LinePictoSize.BIG -> Dimens.dp(65)
                        size == LinePictoSize.NORMAL && state?.iconRes != null -> Dimens.dp(37)
                        size == LinePictoSize.SMALL && state?.iconRes == null -> Dimens.dp(26)
                        else -> Dimens.dp(30)
                    }
                )
                .height(
                    when {
                        // The branches keep the same order as the width branches, so each case
                        // gets its matching height.
                        size == LinePictoSize.BIG -> Dimens.dp(54)
                        size == LinePictoSize.NORMAL && state?.iconRes != null -> Dimens.dp(30)
                        size == LinePictoSize.SMALL && state?.iconRes == null -> Dimens.dp(20)
                        else -> Dimens.dp(24)
                    }
                )
                .then(
                    if (clickable) {
                        // When clickable is false, the plain Modifier leaves the box with no tap
                        // handling and no press indication.
                        Modifier.clickable(
                            onClick = {
                                when (viewModel.warningFlag) {
                                    // This is the same dispatch as the accessibility action above,
                                    // and a change here must be mirrored there.
                                    true -> popup.value = state?.toNetworkInfo()
                                    false -> onAccessClick()
                                    else -> Unit
                                }
                            }
                        )
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The bitmap logo and the resource logo are checked separately, so when both exist,
            // both are drawn and the resource logo lies on top.
            viewModel.logo?.asImageBitmap()?.let {
                Image(
                    bitmap = it,
                    contentDescription = null,
                    modifier = Modifier
                        .width(size.width)
                        .height(size.height)
                        .align(Alignment.TopStart)
                )
            }
            state?.logoRes?.let {
                androidx.compose.foundation.Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .width(size.width)
                        .height(size.height)
                        .align(Alignment.TopStart)
                )
            }
            // Coloured badge with the line name, only when there is no logo
            state?.color.takeIf { viewModel.logo == null && state?.logoRes == null }
                ?.let {
                    // The badge fills the logo area with the line colour and 3 dp rounded corners.
                    // A null colour draws no badge.
                    Box(
                        modifier = Modifier
                            .width(size.width)
                            .height(size.height)
                            .align(Alignment.TopStart)
                            .background(
                                color = Color(it),
                                shape = RoundedCornerShape(Dimens.dp(3))
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A missing line name gives an empty badge. The name is kept to one line.
                        Text(
                            text = state?.lineName ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            fontFamily = AppTypography.main,
                            color = AppColors.pictoText,
                            fontSize = size.fontSize,
                            maxLines = 1
                        )
                    }
                }
            (state?.iconRes.takeIf { clickable }?.let {
                // Drawn last, so it lies over the logo or badge at the bottom-end of the box. For
                // NORMAL, the box is widened to 37 dp when an icon exists.
                androidx.compose.foundation.Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size.iconSize)
                        .align(Alignment.BottomEnd)
                )
            })
        }
    }
}
