/*
 * Holds four composable lambdas, built once as object fields, and each renders a fixed string
 * resource inside a lazy list item. Two draw a dashed text box with the empty-profiles message.
 * The other two draw a title, one for the current profile card and one for the expired category.
 * Each lambda renders only when its changed flags or a non-skipping composer require it, and
 * otherwise skips to the end of its group.
 */
package app.profiles.ui

import androidx.compose.runtime.Composer
import app.strings.AppColors
import app.ui.components.DashedTextBox
import b0.LazyItemScope
import e2.StringResources
import fr.selberex.android.R
import ik.TitleComposables
import z0.ComposableLambdas

object ProfileComposableSingletons {
	val emptyProfilesLambda = ComposableLambdas.composableLambdaInstance(
		39811127,
		false,
		{ scope: LazyItemScope, composer: Composer, i: Int ->
			if((i and 81) != 16 || !composer.skipping) {
				DashedTextBox.DashedText(
					AppColors.dashedColor,
					AppColors.dashedColor,
					StringResources.stringResource(R.string.rce_profils_empty, composer, 0),
					composer,
					0
				)
			} else {
				composer.skipToGroupEnd()
			}
		}
	)

	val currentProfileTitleLambda = ComposableLambdas.composableLambdaInstance(
		1213322734,
		false,
		{ scope: LazyItemScope, composer: Composer, i: Int ->
			if((i and 81) != 16 || !composer.skipping) {
				TitleComposables.TitleText(
					null,
					0,
					StringResources.stringResource(R.string.profile_card_title_current, composer, 0),
					composer,
					0,
					3
				)
			} else {
				composer.skipToGroupEnd()
			}
		}
	)

	/**
	 * Same content as emptyProfilesLambda, but built as a separate instance under its own key.
	 */
	val emptyProfilesLambdaSecond = ComposableLambdas.composableLambdaInstance(
		-944373555,
		false,
		{ scope: LazyItemScope, composer: Composer, i: Int ->
			if((i and 81) != 16 || !composer.skipping) {
				DashedTextBox.DashedText(
					AppColors.dashedColor,
					AppColors.dashedColor,
					StringResources.stringResource(R.string.rce_profils_empty, composer, 0),
					composer,
					0
				)
			} else {
				composer.skipToGroupEnd()
			}
		}
	)

	val expiredCategoryTitleLambda = ComposableLambdas.composableLambdaInstance(
		-692277453,
		false,
		{ scope: LazyItemScope, composer: Composer, i: Int ->
			if((i and 81) != 16 || !composer.skipping) {
				TitleComposables.TitleText(
					null,
					0,
					StringResources.stringResource(R.string.rce_category_expired_title, composer, 0),
					composer,
					0,
					3
				)
			} else {
				composer.skipToGroupEnd()
			}
		}
	)
}
