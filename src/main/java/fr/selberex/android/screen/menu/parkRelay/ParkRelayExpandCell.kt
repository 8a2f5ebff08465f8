/*
 * Draws a card for one park relay from the view model's uiState. It shows a title row with a
 * favourite star, an address label and the address, and a services heading with one icon per
 * service when the state lists any services. All text and images come from resource ids held in
 * the state. The only interaction is the star, which calls toggleFavorite on the view model; the
 * card then redraws from whatever new state the view model publishes.
 */
package fr.selberex.android.screen.menu.parkRelay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.garnetia.renderText as CustomText

import fr.selberex.android.R

import app.strings.AppColors
import app.strings.AppTypography as AppFonts

import app.text.format.accessibilityLabel as accessibility
import app.text.format.toDp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ParkRelayExpandCell(
    modifier: Modifier = Modifier,
    viewModel: ParkRelayCellViewModel
) {
    // collectAsState subscribes to the view model's flow, and each emission triggers
    // recomposition, so every uiState.value read below always reflects the latest state.
    val uiState = viewModel.uiState.collectAsState()

    Column(
        modifier = modifier
            .background(AppColors.cardsBackground)
    ) {
        Row(
            modifier = Modifier.padding(15.toDp())
        ) {
            // weight(1f) makes this column take whatever width the padded outer row leaves.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // SpaceBetween keeps the title at the start edge and pushes the star to the end
                // edge, even when the title is short.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    CustomText(
                        text = stringResource(uiState.value.title),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start,
                        fontFamily = AppFonts.fontFamily
                    )
                    // The icon and the spoken label below both depend on isFavorite, so they
                    // always match. When isFavorite is true, the card shows the yellow star and
                    // announces the remove action.
                    val drawableId = if (uiState.value.isFavorite) {
                        R.drawable.favorite_yellow
                    } else {
                        R.drawable.favorite_empty_dark
                    }
                    // The label names the action a tap will perform, not the current state, so a
                    // favourite is announced with the remove string.
                    val accessibilityId = if (uiState.value.isFavorite) {
                        R.string.accessibility_favourite_action_remove
                    } else {
                        R.string.accessibility_favourite_action_add
                    }
                    // contentDescription is null because the spoken label and Button role come
                    // from the accessibility modifier instead.
                    Image(
                        painter = painterResource(id = drawableId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.toDp())
                            .clickable(onClick = viewModel::toggleFavorite)
                            .accessibility(
                                label = stringResource(accessibilityId),
                                role = Role.Button
                            )
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(start = 15.toDp()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val combinedText = stringResource(R.string.adress_label)
            CustomText(
                text = combinedText,
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
                fontFamily = AppFonts.fontFamily
            )
        }
        Row(
            modifier = Modifier
                .padding(start = 15.toDp(), bottom = 10.toDp())
        ) {
            val address = uiState.value.address
            CustomText(
                text = address,
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
                fontFamily = AppFonts.fontFamily
            )
        }
        // takeIf turns an empty list into null, so when there are no services the whole block,
        // heading included, is left out.
        val services = uiState.value.services.takeIf { it.isNotEmpty() }
        services?.let { serviceList ->
            val servicesString = stringResource(R.string.pr_services)
            // With two services this builds the heading, a space, then the two descriptions joined
            // by a comma with no space after it.
            val combinedText = servicesString + " " + serviceList.map { service ->
                stringResource(id = service.description)
            }.joinToString(",")

            // A single label on the column gives screen readers one combined description, since
            // each service icon has a null contentDescription.
            Column(
                modifier = Modifier
                    .accessibility(label = combinedText)
                    .padding(start = 15.toDp()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(10.toDp())
            ) {
                CustomText(
                    text = servicesString,
                    fontSize = 15.sp,
                    fontFamily = AppFonts.fontFamily
                )
                // FlowRow wraps the icons onto new lines when they do not fit the width; each icon
                // is 27 wide plus 12 end padding.
                FlowRow(
                    modifier = Modifier.padding(bottom = 15.toDp())
                ) {
                    serviceList.forEach { service ->
                        Image(
                            painter = painterResource(id = service.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 12.toDp())
                                .size(27.toDp())
                        )
                    }
                }
            }
        }
    }
}
