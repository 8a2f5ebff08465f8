package licence

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.garnetia.renderText as AppText
import app.strings.AppColors
import app.text.format.Dimens
import fr.selberex.android.R
import fr.selberex.android.ui.header.SelberexHeaderBar

/**
 * Open-source licences of the libraries the app ships.
 */
@Composable
fun LicenceScreen(onClickBack: () -> Unit) {
    BackHandler { onClickBack() }
    Column(modifier = Modifier.fillMaxSize().background(color = AppColors.background)) {
        SelberexHeaderBar(title = stringResource(R.string.licences), onBack = onClickBack)
        AppText(
            Modifier.padding(Dimens.dp(20)).verticalScroll(rememberScrollState()),
            stringResource(R.string.licences_text),
        )
    }
}
