/*
 * Draws one account document as a tappable card showing its name, an optional formatted date, and
 * either a download icon or a small spinner. DocCell collects the view model's uiState and formats
 * the date once. It then passes the state and the formatted date down to DocCellContent, which
 * only renders them. A tap on the card calls onDownloadClick, whose isLoading change comes back
 * through uiState and swaps the icon for the progress indicator on the next recomposition.
 */
package fr.selberex.android.ui.account.docCell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.selberex.android.R
import app.garnetia.SpacerWithSize
import app.garnetia.renderText as TextWithStyle
import app.text.format.accessibilityLabel
import app.text.format.cardBackground
import app.strings.AppColors
import app.strings.AppTypography
import java.util.Locale

@Composable
fun DocCell(viewModel: DocCellViewModel) {
    // Collecting as state makes every new State from the view model recompose this cell.
    val viewModelState by viewModel.uiState.collectAsState()
    // The date text exists only when the document has a date; the resource string is the format
    // pattern and the raw date its single argument, so a null date leaves date null and the second
    // text line is not drawn.
    val date = viewModelState.date?.let {
        String.format(Locale.getDefault(), stringResource(id = R.string.profile_file_date), viewModelState.date)
    }
    Surface(
        modifier = Modifier
            .background(Color.White),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Card(
                modifier = Modifier
                    .accessibilityLabel("${viewModelState.name}, $date", stringResource(id = R.string.download))
                    .padding(5.dp)
                    .clickable(
                        onClick = viewModel::onDownloadClick,
                    ),
                elevation = 5.dp,
            ) {
                DocCellContent(
                    state = viewModelState,
                    date = date,
                )
            }
            SpacerWithSize(height = 10)
        }
    }
}

@Composable
private fun DocCellContent(
    state: DocCellViewModel.State,
    date: String?,
) {
    Row(
        modifier = Modifier
            .cardBackground(colorRes = R.color.white, cornerRadius = 5)
            .padding(10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, top = 5.dp, bottom = 5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            TextWithStyle(
                text = state.name,
                fontSize = 16.sp,
                fontFamily = AppTypography.fontFamily(),
                color = AppColors.text(),
            )

            date?.let {
                TextWithStyle(
                    text = it,
                    fontSize = 14.sp,
                    color = AppColors.text(),
                )
            }
        }

        // Progressbar shown during download mode
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = AppColors.primary(),
                strokeWidth = 2.dp,
            )
        } else {
            // In the idle state the download icon carries the same download string as its content
            // description.
            Image(
                painter = painterResource(id = R.drawable.download),
                contentDescription = stringResource(id = R.string.download),
            )
        }
        // The trailing gap sits outside the if, so the icon and the spinner keep the same right
        // inset.
        SpacerWithSize(width = 15)
    }
}
