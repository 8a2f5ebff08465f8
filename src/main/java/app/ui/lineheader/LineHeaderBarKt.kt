/*
 * Draws a line header over the map: a top bar with back, alert, download and close actions, a row
 * with the line's logo, its warning pictogram and an optional switch-line control, and a shadow
 * strip carrying an indicator. Data flows one way: state comes from LineHeaderViewModel flows and
 * getters, and every user action is passed out through the callbacks. The view model's line drives
 * both the download action and the key of the warning pictogram's own view model.
 */
package app.ui.lineheader

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import fr.selberex.android.R
import fr.selberex.android.model.Line
import fr.selberex.android.screen.map.header.line.LineHeaderViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar as MapHeaderBar
import fr.selberex.android.ui.lineWarning.LineWarningPictoView
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import indicator.HeaderIndicator
import app.garnetia.renderText as HeaderText
import app.strings.AppColors
import fr.selberex.android.extension.orFalse
import app.text.format.plainClickable
import app.text.format.toDp

/**
 * Holds no state of its own; each click is forwarded to the matching lambda, so the caller owns
 * navigation, closing and downloading.
 */
@Composable
fun LineHeaderBar(
    viewModel: LineHeaderViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onDownload: (Line?) -> Unit,
    onAlert: () -> Unit,
    onAccessClick: () -> Unit,
    onSwitchLine: () -> Unit,
){
    // Both flows are collected here, so a new emission recomposes this header.
    val lineKey = viewModel.lineLogo().collectAsState()
    val alertEnabled = viewModel.switchLineVisible().collectAsState()

    // System back uses the same onBack as the header's back control, so both paths behave alike.
    BackHandler(onBack = onBack)

    Column {

        Column(modifier = Modifier.background(AppColors.headerBackground)) {

            // The clickable with no indication and an empty lambda consumes taps on the bar with
            // no ripple and no action.
            MapHeaderBar(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {  },
                onBack = onBack,
                title = viewModel.title(),
                trailingContent = {

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(0.toDp()),
                    ) {

                        // The alert icon resource comes from the view model, so the picture can
                        // change with its state while the click always goes to onAlert.
                        IconButton(onClick = onAlert,
                                ) {

                            Image(painterResource(
                                    id = viewModel.alertIconRes()
                                ),
                                contentDescription = stringResource(id = R.string.accessibility_alert_action),
                                )
                        }


                        // The click goes through downloadLine, so no download is requested when
                        // the view model has no line.
                        IconButton(onClick = { downloadLine(viewModel, onDownload) },
                                ) {
                            Image(
                                painterResource(id = R.drawable.download),
                                contentDescription = stringResource(id = R.string.download),
                                )
                        }



                        IconButton(onClick = onClose,
                                ) {
                            Image(
                                painterResource(id = R.drawable.close),
                                contentDescription = stringResource(id = R.string.accessibility_close_button),
                                )
                        }
                    }
                }
            )
        }


        // Background is applied before the padding, so the 10 dp bottom gap stays header-coloured;
        // the 20 dp horizontal padding comes after fillMaxWidth, which insets the content inside a
        // full-width row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.toDp()),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {  }
                .background(AppColors.headerBackground)
                .padding(
                    top = 0.toDp(),
                    bottom = 10.toDp()
                )
                .fillMaxWidth()
                .padding(horizontal = 20.toDp())
        ) {
            // A null logo draws nothing, and the pictogram then starts at the row's edge.
            val logo = lineKey.value
            logo?.let { it ->
                Image(
                    painter = painterResource(
                        id = it
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(25.toDp())
                )
            }

            val state = viewModel.lineId()
            // Keying by lineId gives each line its own warning view model, created by the factory
            // with Params.ForLine for that line.
            val warningViewModel = hiltViewModel<LineWarningPictoViewModel, LineWarningPictoViewModel.Factory>(
                key = state
            ) { factory ->
                factory.create(
                    LineWarningPictoViewModel.Params.ForLine(viewModel.lineId())
                )
            }

            LineWarningPictoView(
                viewModel = warningViewModel,
                onClick = onAccessClick
            )

            // This is the value collected from switchLineVisible(); the switch-line row appears
            // only when orFalse() on it yields true.
            if (alertEnabled.value.orFalse()) {
                // weight(1f) gives this row whatever width the logo and pictogram leave; the click
                // is attached after the padding, so it covers the whole coloured area.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .background(AppColors.switchLineBackground)
                        .height(39.toDp())
                        .weight(1f)
                        .padding(horizontal = 10.toDp())
                        .plainClickable(onSwitchLine),
                ) {
                    // Weighting the label pushes the switch icon to the row's end. Its flow is
                    // collected only while this row is shown.
                    HeaderText(
                        Modifier.weight(1f),
                        viewModel.switchLineLabel().collectAsState().value
                    )
                    Image(
                        painter = painterResource(
                            id = R.drawable.switch_destination
                        ),
                        contentDescription = stringResource(id = R.string.empty)
                    )

                }

            }
        }
        // The Box stacks the indicator over the 20 dp shadow image.
        Box {
            Image(
                painter = rememberAsyncImagePainter(R.drawable.shadow),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.toDp())
            )
            // Aligned to the end and moved up 25 dp, which is more than the shadow's height, so
            // the indicator overlaps the row above.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd)
                    .offset(y = (-25).toDp())
            ) {
                HeaderIndicator(16)
            }

        }
    }
}


/**
 * The let runs only for a non-null line. The header passes its (Line?) -> Unit callback here, so
 * onDownload never receives null.
 */
private fun downloadLine(viewModel: LineHeaderViewModel, onDownload: (Line) -> Unit) =
    viewModel.line()?.let(onDownload)
