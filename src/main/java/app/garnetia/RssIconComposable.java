/*
 * Composable that emits a spacer, then the rss drawable tinted with the looping pulse color.
 * isCompact picks smaller dimensions: 5 and 8 dp when compact, 8 and 12 dp otherwise. The icon
 * modifier also gets a -4 dp value through OffsetKt.c. The flag defaults to false and uses the
 * same change-tracking and restart pattern as the other composables here.
 */
package app.garnetia;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import fr.selberex.android.R;

import graphics.TintFilter;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import recompose.ChangedBits;
import recompose.RecomposeScope;

import resources.ImageBitmapLoader;

import units.Dimens;

public abstract class RssIconComposable {
   public static final void RssIcon(boolean isCompact, Composer $composer, int $changed, int $default) {
      Composer composer = $composer.startRestartGroup(-578347186);
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 14) == 0) {
         $dirty |= composer.changed(isCompact) ? 4 : 2;
      }

      if (($dirty & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (($default & 1) != 0) {
            isCompact = false;
         }

         // $changed 6 marks the width slot as static, and $default 2 leaves height at its default
         // of 0, so only the width of 2 applies.
         SpacerComposable.SpacerWithSize(2, 0, composer, 6, 2);
         // The tint is rebuilt on each composition from the current pulse color, so the icon
         // follows the animation.
         TintFilter tint = TintFilter.Companion.tint(TintFilter.Companion, InfiniteColorAnimation.animateColorLoop(composer, 0), 0, 2, null);
         // The ternaries are ordered differently but agree: compact gives 5 and 8 dp, otherwise 8
         // and 12 dp.
         Modifier iconModifier = OffsetKt.c(SizeKt.i(SizeKt.t(Modifier.Companion, isCompact ? Dimens.dp(5) : Dimens.dp(8)), Dimens.dp(!isCompact ? 12 : 8)), 0.0F, Dimens.dp(-4), 1, null);
         ImageKt.a(ImageBitmapLoader.load(R.drawable.rss, composer, 0), null, iconModifier, null, null, 0.0F, tint, composer, 56, 56);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         boolean resolvedIsCompact = isCompact;
         scope.updateScope((Function2<Composer, Integer, Unit>) (restartComposer, force) -> {
            RssIcon(resolvedIsCompact, restartComposer, ChangedBits.update($changed | 1), $default);
            return Unit.INSTANCE;
         });
      }
   }
}
