/*
 * Draws one profile card row: a card image, the card number, an optional validity line, and a
 * warning icon when the card expires soon. All texts, colors and images come from
 * ProfileCardViewModel. showValidity only decides whether the validity text is shown and included
 * in the spoken description.
 */
package app.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.l_2
import app.garnetia.SpacerWithSize
import app.garnetia.textSized
import app.strings.AppTypography
import androidx.compose.ui.unit.dp
import app.text.format.withContentDescription
import d1.Alignment
import e2.ColorResources
import e2.ImageBitmapLoader
import e2.StringResources
import fr.selberex.android.R

@Composable
fun ProfileCard(
    viewModel: ProfileCardViewModel,
    showValidity: Boolean = true
) {
	val choosePrivileges = showValidity

	// When showValidity is false, this text ends in a trailing comma and space after the card
	// number.
	val content = buildString {
		append("${viewModel.cardNumberText}, ")
		if(choosePrivileges) {
			append(viewModel.validityText)
		}
	}

	// The whole row is one accessibility element that carries the combined text and a select hint.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = 10.dp, bottom = 10.dp)
			.withContentDescription(
				content = content,
				hint = StringResources.stringResource(R.string.accessibility_select)
			),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		Image(
			painter = ImageBitmapLoader.loadPainter(viewModel.cardBackgroundRes),
			contentDescription = null,
			modifier = Modifier.size(50.dp)
		)

		SpacerWithSize(15)

		Column(
			modifier = Modifier
		) {
			textSized(
				text = viewModel.cardNumberText,
				color = ColorResources.colorResource(viewModel.textColor),
				fontFamily = AppTypography.titleFont
			)

			if(choosePrivileges) {
				textSized(
					text = viewModel.validityText,
					fontSize = 11,
					color = ColorResources.colorResource(viewModel.validityColor),
					fontFamily = AppTypography.boldFont,
					fontStyle = l_2.b.a()
				)
			}
		}
		// The warning icon has no content description, so the soon-expiring state is not announced
		// on its own.
		if(viewModel.isExpiringSoon) {
			Image(
				painter = ImageBitmapLoader.loadPainter(id = R.drawable.warning_purple),
				contentDescription = null,
				modifier = Modifier
					.padding(start = 10.dp, top = 10.dp)
					.p(20.dp)
			)
		}
	}
}
