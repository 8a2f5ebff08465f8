/*
 * Shows alerts as Compose dialogs in two styles. The first two functions render an AlertEvent as a
 * centered dark card holding a spinner or one-shot animation, an optional title and a message: one
 * inside a full-width Dialog window, one inline in the caller's layout. Both collect the view
 * model's dismiss events and forward each one to onDismiss. Taps outside the card close it only
 * when the alert allows it, and tapping the animation sends the alert's action to the view model.
 * The last two functions wrap the Material3 AlertDialog for a confirm question and a one-button
 * message.
 */
package fr.selberex.android.ui.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.garnetia.LottieAnimationComposable
import app.text.format.toDp
import app.strings.AppColors
import app.strings.AppTypography
import app.garnetia.renderText

/**
 * Renders the event-driven alert in its own dialog window, and takes its dismiss signals from
 * three sources: back or outside presses, taps on the transparent area around the card, and the
 * view model's dismiss events.
 */
@Composable
fun AlertDialog(
    model: AlertDialogViewModel = viewModel(),
    alert: AlertEvent?,
    onDismiss: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it is paired with indication = null
    // below, so taps around the card show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on Unit, so collection starts once when this enters composition and runs until it
    // leaves; every emitted event calls onDismiss, whatever its content.
    LaunchedEffect(Unit) { model.dismissEvents().collect { onDismiss() } }

    // Turning off the platform default width lets the content span the window, so the outer
    // column's fillMaxWidth reaches the screen edges. The window is created even when alert is
    // null, in which case it draws nothing but still reports back or outside presses to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            Surface(
                modifier =
                    Modifier
                        .background(Color.Transparent)
                        .padding(bottom = 15.toDp()),
                color = Color.Transparent,
            ) {
                if (alert != null) {
                    // This full-width layer is the tap target around the card; a tap here
                    // dismisses only when isDismissible() is true, otherwise it is consumed with
                    // no effect.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                ) { if (alert.isDismissible()) onDismiss() }
                                .padding(horizontal = 10.toDp()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The empty click handler makes the card consume its own taps, so they do
                        // not reach the outer layer's dismiss handler. Padding is applied before
                        // fillMaxWidth, so the 0.7 fraction is taken of the width left after the 8
                        // padding on each side; for example, 300 units of available width leave
                        // 284 units, of which the content takes about 198.8.
                        Column(
                            modifier =
                                Modifier
                                    .background(AppColors.MAIN_TEXT, RoundedCornerShape(10.toDp()))
                                    .padding(all = 8.toDp())
                                    .clickable(
                                        onClick = { /* Do nothing */ },
                                    )
                                    .fillMaxWidth(fraction = 0.7f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // A value of -1 selects the indeterminate spinner; any other value is
                            // passed to the animation as a raw resource id.
                            if (alert.animationRes() == -1) {
                                CircularProgressIndicator(
                                    color = AppColors.WHITE,
                                    modifier =
                                        Modifier.Companion
                                            .size(50.toDp()),
                                )
                            } else {
                                // Plays one time only, and a tap on it hands the alert's action to
                                // the view model instead of dismissing.
                                LottieAnimationComposable(
                                    Modifier
                                        .size(50.toDp()),
                                    rawRes = alert.animationRes(),
                                    iterations = 1,
                                    onClick = { model.handleAction(alert.action()) },
                                )
                            }

                            // A null title resource skips the title row, so the message sits
                            // directly under the animation.
                            alert.titleRes()?.let {
                                renderText(
                                    modifier =
                                        Modifier.Companion
                                            .padding(top = 8.toDp()),
                                    text = stringResource(id = it),
                                    fontSize = 20.sp,
                                    fontFamily = AppTypography.Black,
                                    fontWeight = FontWeight.Normal,
                                    color = AppColors.WHITE,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            // The message is always drawn, with vertical padding that separates it
                            // from the title above and the card edge below.
                            renderText(
                                modifier =
                                    Modifier.Companion
                                        .padding(vertical = 8.toDp()),
                                text = alert.message().map(),
                                fontSize = 16.sp,
                                color = AppColors.WHITE,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Draws the same card without a Dialog or Surface wrapper, so it is placed wherever the caller
 * composes it. It has no back or outside-press handling of its own, and a null alert produces no
 * layout at all.
 */
@Composable
fun AlertDialogDeprecated(
    model: AlertDialogViewModel = viewModel(),
    alert: AlertEvent?,
    onDismiss: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(Unit) { model.dismissEvents().collect { onDismiss() } }

    alert?.let {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) { if (it.isDismissible()) onDismiss() }
                    .padding(horizontal = 10.toDp()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier =
                    Modifier
                        .background(AppColors.MAIN_TEXT, RoundedCornerShape(10.toDp()))
                        .padding(all = 8.toDp())
                        .clickable(
                            onClick = { /* Do nothing */ },
                        )
                        .fillMaxWidth(fraction = 0.7f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tests alert while the surrounding calls use it; both refer to the same non-null
                // event inside let.
                if (alert.animationRes() == -1) {
                    CircularProgressIndicator(
                        color = AppColors.WHITE,
                        modifier =
                            Modifier.Companion
                                .size(50.toDp()),
                    )
                } else {
                    // As in the windowed version, this plays one time only, and a tap sends the
                    // event's action to the view model.
                    LottieAnimationComposable(
                        Modifier
                            .size(50.toDp()),
                        rawRes = it.animationRes(),
                        iterations = 1,
                        onClick = { model.handleAction(it.action()) },
                    )
                }

                it.titleRes()?.let { title ->
                    renderText(
                        modifier =
                            Modifier.Companion
                                .padding(top = 8.toDp()),
                        text = stringResource(id = title),
                        fontSize = 20.sp,
                        fontFamily = AppTypography.Black,
                        fontWeight = FontWeight.Normal,
                        color = AppColors.WHITE,
                        textAlign = TextAlign.Center,
                    )
                }

                renderText(
                    modifier =
                        Modifier.Companion
                            .padding(vertical = 8.toDp()),
                    text = it.message().map(),
                    fontSize = 16.sp,
                    color = AppColors.WHITE,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * A question to confirm: title, message, and the cancel and confirm buttons.
 */
@Composable
fun AlertDialog(
    title: Int,
    message: String?,
    cancelText: Int,
    confirmText: Int,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Neither button closes the dialog by itself: onCancel and onConfirm only run the caller's
    // code, and onDismiss handles back and outside presses. A null message yields a null text
    // slot, so no body is drawn.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        title = { androidx.compose.material3.Text(stringResource(title)) },
        text = message?.let { { androidx.compose.material3.Text(it) } },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onCancel) { androidx.compose.material3.Text(stringResource(cancelText)) } },
        confirmButton = { androidx.compose.material3.TextButton(onClick = onConfirm) { androidx.compose.material3.Text(stringResource(confirmText)) } },
    )
}

/**
 * A message with one button that closes it.
 */
@Composable
fun AlertDialog(
    message: String,
    onDismiss: () -> Unit,
) {
    // The OK button calls the same onDismiss as back and outside presses, so every way of closing
    // ends in one callback; its label is the platform's ok string.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        text = { androidx.compose.material3.Text(message) },
        confirmButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text(stringResource(android.R.string.ok)) } },
    )
}
