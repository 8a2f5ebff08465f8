package fr.selberex.android.screen.settings.legalNotice

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.garnetia.renderText as AppText
import app.strings.AppColors
import app.text.format.Dimens
import fr.selberex.android.R
import fr.selberex.android.database.DBState
import fr.selberex.android.fragment.legalNotice.LegalNoticeViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Legal notice: app and data versions, data update, and the ways to the licences and system pages.
 */
@Composable
fun LegalNoticeScreen(
    viewModel: LegalNoticeViewModel = hiltViewModel(),
    onClickBack: () -> Unit,
    onClickLicence: () -> Unit,
    onClickSystem: () -> Unit,
) {
    val refreshClicks = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val appVersion by viewModel.sharedAppVersion.collectAsState()
    val dbVersion by viewModel.sharedDbVersion.collectAsState()
    val dbState by viewModel.sharedDbState.collectAsState(initial = null as DBState?)

    LaunchedEffect(Unit) { viewModel.bind(emptyFlow(), refreshClicks, emptyFlow()) }
    BackHandler { onClickBack() }

    Column(modifier = Modifier.fillMaxSize().background(color = AppColors.background)) {
        SelberexHeaderBar(title = stringResource(R.string.settings_legal_notice), onBack = onClickBack)
        val rowModifier = Modifier.fillMaxWidth().padding(Dimens.dp(20))
        AppText(rowModifier, "${stringResource(R.string.applicationVersion)} : ${appVersion.orEmpty()}", fontSize = 16.sp)
        AppText(rowModifier, "${stringResource(R.string.dataVersion)} : ${dbVersion.orEmpty()}", fontSize = 16.sp)
        AppText(
            rowModifier.clickable { refreshClicks.tryEmit(Unit) },
            stringResource(dbState?.labelId ?: R.string.update_button_title),
            fontSize = 16.sp,
        )
        AppText(rowModifier, stringResource(R.string.descriptionCopyright), fontSize = 14.sp)
        AppText(rowModifier.clickable(onClick = onClickLicence), stringResource(R.string.licences), fontSize = 18.sp)
        AppText(rowModifier.clickable(onClick = onClickSystem), stringResource(R.string.system), fontSize = 18.sp)
    }
}
