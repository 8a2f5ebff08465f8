package app.garnetia

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.strings.AppColors
import app.text.format.Dimens
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import fr.selberex.android.R
import com.airbnb.lottie.compose.LottieAnimation as Lottie

/**
 * Empty box with a width and height given in dp.
 */
@Composable
fun SpacerWithSize(width: Int = 0, height: Int = 0) {
    Spacer(Modifier.width(Dimens.dp(width)).height(Dimens.dp(height)))
}

@Composable
fun SpacerComposable(width: Int = 0, height: Int = 0) = SpacerWithSize(width, height)

@Composable
fun HorizontalSpacer(width: Int) = SpacerWithSize(width = width)

/**
 * Full-width 1 dp divider line.
 */
@Composable
fun DividerLine(modifier: Modifier = Modifier) {
    Spacer(modifier.fillMaxWidth().height(Dimens.dp(1)).background(AppColors.divider()))
}

@Composable
fun DividerComposable(modifier: Modifier = Modifier) = DividerLine(modifier)

/**
 * Rounded loading placeholder bar, 20 dp tall, filled with a gradient that slides back and forth.
 */
@Composable
fun PulsingBox(modifier: Modifier = Modifier) {
    val offset by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse)
    )
    val brush = Brush.linearGradient(
        listOf(AppColors.placeholderBase(), AppColors.placeholderHighlight(), AppColors.placeholderBase()),
        start = Offset.Zero,
        end = Offset(offset, offset)
    )
    Spacer(modifier.height(Dimens.dp(20)).fillMaxWidth().clip(RoundedCornerShape(Dimens.dp(10))).background(brush))
}

@Composable
fun PulsingPlaceholder(modifier: Modifier = Modifier) = PulsingBox(modifier)

/**
 * Plays the Lottie animation of a raw resource, forever unless iterations is given.
 */
@Composable
fun LottieAnimation(
    modifier: Modifier = Modifier,
    rawRes: Int,
    iterations: Int = LottieConstants.IterateForever,
    isPlaying: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    val progress by animateLottieCompositionAsState(composition, isPlaying = isPlaying, iterations = iterations)
    Lottie(
        composition = composition,
        progress = { progress },
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    )
}

@Composable
fun LottieAnimationComposable(
    modifier: Modifier = Modifier,
    rawRes: Int,
    iterations: Int = LottieConstants.IterateForever,
    isPlaying: Boolean = true,
    onClick: (() -> Unit)? = null
) = LottieAnimation(modifier, rawRes, iterations, isPlaying, onClick)

/**
 * Animated RSS icon (real-time data), raised 4 dp; compact is 5x8 dp and regular is 8x12 dp.
 */
@Composable
fun RssIcon(isCompact: Boolean = false) {
    val tint by rememberInfiniteTransition().animateColor(
        initialValue = AppColors.pink,
        targetValue = AppColors.pink.copy(alpha = 0.3f),
        animationSpec = infiniteRepeatable(tween(750), RepeatMode.Reverse)
    )
    Box {
        Image(
            painter = painterResource(R.drawable.rss),
            contentDescription = null,
            modifier = Modifier
                .width(Dimens.dp(if (isCompact) 5 else 8))
                .height(Dimens.dp(if (isCompact) 8 else 12))
                .offset(y = Dimens.dp(-4)),
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

@Composable
fun RssIconComposable(isCompact: Boolean = false) = RssIcon(isCompact)

/**
 * Calls onLifecycleEvent for each lifecycle event of the screen while it is shown.
 */
@Composable
fun OnLifecycleEvent(onLifecycleEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val eventHandler by rememberUpdatedState(onLifecycleEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event -> eventHandler(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun ObserveLifecycle(onLifecycleEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) = OnLifecycleEvent(onLifecycleEvent)
