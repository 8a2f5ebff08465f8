/*
 * Renders one basket entry as a card with a tariff text column, a bordered quantity badge, a
 * vertical divider and a plus/minus column of image buttons. BasketItemCard works out every shown
 * value from whether the item is an AvailableBasketItem or an UnavailableBasketItem. An
 * unavailable item gets pulsing placeholders and an empty badge instead of text. Taps go to the
 * onAddTariff and onDeleteTariff callbacks, so the caller owns the quantity state and passes a new
 * item back in. QuantityBadge only centres a number inside whatever size and border its caller's
 * modifier gives it.
 */
package fr.selberex.android.screen.distribution.rce.basket

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import fr.selberex.android.R
import app.strings.AppColors
import app.strings.AppTypography
import app.garnetia.DividerShape
import app.garnetia.PulsingBox
import app.garnetia.textSized as text
import fr.selberex.android.extension.orFalse
import app.text.format.toDp
import app.text.format.withDescription

/**
 * With a null quantity the box stays empty, so the bordered outline from the caller's modifier is
 * still drawn and the card layout does not shift while an item loads.
 */
@Composable
fun QuantityBadge(
    modifier: Modifier = Modifier,
    quantity: Int? = null,
) {
    Box(
        modifier = modifier,
    )
    {
        // Only this check decides whether any text is drawn; zero is a real value and shows as
        // "0".
        if (quantity != null) {
            text(
                modifier = Modifier.align(Alignment.Center),
                text = quantity.toString(),
                fontSize = 20.sp,
                fontFamily = AppTypography.fontFamily,
                color = AppColors.textSecondary,
            )
        }
    }
}

/**
 * Shows one tariff line and its controls; the add and remove buttons are live only when the item
 * allows the change and isDeleteEnabled is true.
 */
@Composable
fun BasketItemCard(
    modifier: Modifier = Modifier,
    item: BasketItem,
    isDeleteEnabled: Boolean,
    onAddTariff: () -> Unit,
    onDeleteTariff: () -> Unit,
) {
    // These labels are read here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambdas further down.
    val accessibilityAddAction = stringResource(R.string.accessibility_add_button)
    val accessibilityRemoveAction = stringResource(R.string.accessibility_remove_button)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(2.toDp()),
        colors =
            CardColors(
                containerColor = colorResource(R.color.white),
                contentColor = colorResource(R.color.light_black),
                disabledContainerColor = colorResource(R.color.white),
                disabledContentColor = colorResource(R.color.light_black),
            ),
    ) {
        // If the item is neither subtype, both flags are false and the text column draws nothing,
        // not even placeholders.
        val isLoadingDisplayState = item is BasketItem.UnavailableBasketItem
        val isAvailableDisplayState = item is BasketItem.AvailableBasketItem
        val tariffName =
            if (isAvailableDisplayState) {
                item.name
            } else {
                ""
            }
        val priceDetails =
            if (isAvailableDisplayState) {
                item.price
            } else {
                ""
            }
        // A null quantity makes QuantityBadge draw an empty box for items that are not available.
        val tariffQuantity =
            if (isAvailableDisplayState) {
                item.quantity
            } else {
                null
            }
        // orFalse turns the null from a failed cast into false, and the result is ANDed with
        // isDeleteEnabled. For example, an available item with canAdd() true but isDeleteEnabled
        // false still gets the disabled plus drawable and no click handler.
        val activateQuantituesButton =
            (item as? BasketItem.AvailableBasketItem)?.canAdd().orFalse() && isDeleteEnabled
        val deactivateQuantituesButton =
            (item as? BasketItem.AvailableBasketItem)?.canRemove().orFalse() && isDeleteEnabled

        // weight comes from the Card's column scope, so this row takes the card's vertical space,
        // and the end padding keeps the buttons off the card edge.
        Row(
            modifier =
                Modifier
                    .weight(3f)
                    .padding(start = 15.toDp(), end = 30.toDp()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take the width left after the badge, divider and
            // buttons. An unavailable item gets an empty description string.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .withDescription((item as? BasketItem.AvailableBasketItem)?.description ?: ""),
                verticalArrangement = Arrangement.Center,
            ) {
                // The placeholder is 150 wide for the name line and 80 wide for the price line,
                // both 19 high, so the loading card roughly matches the shape of the loaded one.
                if (isLoadingDisplayState) {
                    PulsingBox(
                        modifier =
                            Modifier
                                .width(150.toDp())
                                .height(19.toDp())
                                .padding(bottom = 5.toDp()),
                    )
                } else if (isAvailableDisplayState) {
                    text(
                        modifier = Modifier,
                        text = tariffName,
                        fontSize = 16.sp,
                        fontFamily = AppTypography.fontFamily,
                    )
                }
                if (isLoadingDisplayState) {
                    PulsingBox(
                        modifier =
                            Modifier
                                .width(80.toDp())
                                .height(19.toDp())
                                .padding(bottom = 5.toDp()),
                    )
                } else if (isAvailableDisplayState) {
                    // The 170 maximum width caps the price text so a long price cannot push the
                    // badge and buttons out of the row.
                    text(
                        modifier = Modifier.widthIn(min = 0.toDp(), max = 170.toDp()),
                        text = priceDetails,
                        fontSize = 16.sp,
                        fontFamily = AppTypography.fontFamily,
                    )
                }
            }
            // The badge's own semantics are cleared because the quantity is already spoken in the
            // descriptions of the plus and minus buttons.
            QuantityBadge(
                modifier =
                    Modifier
                        .size(36.toDp())
                        .clearAndSetSemantics {}
                        .border(1.toDp(), AppColors.border, RoundedCornerShape(5.toDp())),
                quantity = tariffQuantity,
            )
            Spacer(modifier = Modifier.width(10.toDp()))
            // This box is the 2-wide divider that fills the row height, drawn in the divider
            // colour with DividerShape.
            Box(
                modifier =
                    Modifier
                        .width(2.toDp())
                        .fillMaxHeight()
                        .background(AppColors.divider, DividerShape(10.toDp())),
            )
            // SpaceEvenly spreads the two buttons over the full row height, one above the other.
            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(start = 30.toDp()),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This string is a format pattern, and the quantity is filled into it. For a
                // quantity of 3, "3" is placed at the pattern's placeholder.
                val description = stringResource(R.string.accessibility_basket_amount)
                Image(
                    painter = painterResource(
                        id = if (activateQuantituesButton) R.drawable.plus else R.drawable.plus_disabled
                    ),
                    contentDescription = String.format(description, tariffQuantity.toString()),
                    // Disabled buttons expose no semantics to accessibility services
                    modifier =
                        if (activateQuantituesButton) {
                            // An enabled plus gets a 25-sized click target that calls onAddTariff.
                            // Its semantics override the description, give the click action a
                            // spoken add label, and report the image as a button.
                            Modifier
                                .size(25.toDp())
                                .clickable(onClick = onAddTariff)
                                .semantics {
                                    contentDescription =
                                        String.format(
                                            description,
                                            (item as? BasketItem.AvailableBasketItem)?.quantity.toString(),
                                        )
                                    // Passing action = null sets only the announced label for the
                                    // click action here; the handler itself comes from clickable.
                                    onClick(label = accessibilityAddAction, action = null)
                                    role = Role.Button
                                }
                        } else {
                            Modifier
                                .size(25.toDp())
                                .clearAndSetSemantics {}
                        },
                )
                // The minus button mirrors the plus button, but it uses canRemove() and calls
                // onDeleteTariff.
                Image(
                    painter = painterResource(
                        id = if (deactivateQuantituesButton) R.drawable.minus else R.drawable.minus_disabled
                    ),
                    contentDescription = String.format(description, tariffQuantity.toString()),
                    modifier =
                        if (deactivateQuantituesButton) {
                            Modifier
                                .size(25.toDp())
                                .clickable(onClick = onDeleteTariff)
                                .semantics {
                                    contentDescription =
                                        String.format(
                                            description,
                                            (item as? BasketItem.AvailableBasketItem)?.quantity.toString(),
                                        )
                                    // This uses the remove label, so screen readers can tell the
                                    // two buttons apart even though both use the same quantity
                                    // description.
                                    onClick(label = accessibilityRemoveAction, action = null)
                                    role = Role.Button
                                }
                        } else {
                            Modifier
                                .size(25.toDp())
                                .clearAndSetSemantics {}
                        },
                )
            }
        }
    }
}
