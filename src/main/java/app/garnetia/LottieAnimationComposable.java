/*
 * Plays a Lottie animation from a raw resource inside Compose and reports completion through a
 * callback. Each parameter's change bits decide whether the body may be skipped. Otherwise
 * defaults are filled in, the composition is loaded and animated, and a remembered flag fires the
 * callback once each time progress reaches the end. After the group closes, the restart scope gets
 * a lambda that reruns this method with the resolved arguments.
 */
package app.garnetia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import animation.CompositionResult;
import animation.CompositionSpec;
import animation.ProgressState;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import recompose.ChangedBits;
import recompose.RecomposeScope;

public abstract class LottieAnimationComposable {
    public static final void LottieAnimation(Modifier modifier, int rawRes, int iterations, boolean isPlaying, Function0 onFinished, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer composer = $composer.startRestartGroup(-75229643);
        Modifier animationModifier;
        // Each parameter owns a 3-bit group of $dirty: 6, 48 and so on mark a defaulted argument,
        // 4 or 32 a change the composer reported, and 2 or 16 no change. A group the caller
        // already filled is kept as passed.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
            animationModifier = modifier;
        } else if (($changed & 14) == 0) {
            animationModifier = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            animationModifier = modifier;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changed(rawRes) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(iterations) ? 256 : 128;
        }

        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= composer.changed(isPlaying) ? 2048 : 1024;
        }

        Function0 finishedCallback;
        if (($default & 16) != 0) {
            $dirty |= 24576;
            finishedCallback = onFinished;
        } else if ((57344 & $changed) == 0) {
            finishedCallback = onFinished;
            $dirty |= composer.changedInstance(onFinished) ? 16384 : 8192;
        } else {
            finishedCallback = onFinished;
        }

        // The mask 46811 keeps bit 0 plus the low and high bit of each group, and 9362 holds only
        // the low bits. So skipping needs every group to read unchanged or defaulted and bit 0 to
        // be clear. For example, a changed rawRes leaves 32 instead of 16 in its group, and the
        // test fails.
        if ((46811 & $dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are substituted only when the body runs: Modifier.Companion,
            // Integer.MAX_VALUE loops, playing set on, and a no-op callback.
            if (($default & 1) != 0) {
                animationModifier = Modifier.Companion;
            }

            if (($default & 4) != 0) {
                iterations = Integer.MAX_VALUE;
            }

            if (($default & 8) != 0) {
                isPlaying = true;
            }

            if (($default & 16) != 0) {
                finishedCallback = () -> Unit.INSTANCE;
            }

            CompositionResult compositionResult = RememberLottieCompositionKt.q(CompositionSpec.RawRes.box(CompositionSpec.RawRes.create(rawRes)), null, null, null, null, null, composer, 0, 62);
            // The bits are repacked for the callee. $dirty >> 6 & 112 moves isPlaying's group from
            // bits 10–12 to bits 4–6, its second argument. $dirty << 9 & 458752 moves iterations'
            // group from bits 7–9 to bits 16–18, its sixth.
            ProgressState progressState = AnimateLottieCompositionAsStateKt.c(composition(compositionResult), isPlaying, false, null, 1.0F, iterations, null, composer,
                    $dirty >> 6 & 112 | 24968 | $dirty << 9 & 458752, 72);
            // Notify once the animation has reached its end
            Object notifiedSlot = composer.rememberedValue();
            // The one-element array is stored in the composition's remembered slot, so it persists
            // across recompositions, and writing to it triggers none.
            if (notifiedSlot == Composer.Companion.getEmpty()) {
                notifiedSlot = new boolean[1];
                composer.updateRememberedValue(notifiedSlot);
            }
            boolean[] notified = (boolean[]) notifiedSlot;
            // The comparison is exact: the callback runs in the first composition that sees
            // progress equal to 1.0F, and not again while progress stays there.
            if (progress(progressState) == 1.0F) {
                if (!notified[0]) {
                    notified[0] = true;
                    finishedCallback.invoke();
                }
            } else {
                // Clearing the flag whenever progress is below the end lets a later return to the
                // end notify again.
                notified[0] = false;
            }

            // $dirty << 6 & 896 moves the modifier's group from bits 1–3 to bits 7–9, matching its
            // place as the third argument.
            LottieAnimationKt.a(composition(compositionResult), progress(progressState), animationModifier, false, false, false, null, null, null, composer, $dirty << 6 & 896 | 8, 504);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier resolvedModifier = animationModifier;
            int resolvedIterations = iterations;
            boolean resolvedIsPlaying = isPlaying;
            Function0 resolvedCallback = finishedCallback;
            // A restart replays the call with the captured values, which already have defaults
            // substituted, together with the caller's original $default mask.
            scope.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, force) -> {
                LottieAnimation(resolvedModifier, rawRes, resolvedIterations, resolvedIsPlaying, resolvedCallback, restartComposer, ChangedBits.update($changed | 1), $default);
                return Unit.INSTANCE;
            });
        }

    }

    private static final LottieComposition composition(CompositionResult result) {
        return (LottieComposition)result.getValue();
    }

    private static final float progress(ProgressState state) {
        return ((Number)state.getValue()).floatValue();
    }
}
