/*
 * Renders a scrollable history of purchase receipts, grouped under text headings, below an RCE
 * header that offers a back action. The screen collects the view model's UI state and draws one of
 * two layouts: a single blank line when the state is empty, or a heading followed by receipt cards
 * for each group. Tapping a card asks the view model to download that purchase's PDF. Each time
 * the screen resumes, it reports a screen view.
 */
package fr.selberex.android.screen.distribution.rce.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import cards.InfoTrafficArgs
import cards.ReceiptCard
import app.garnetia.OnLifecycleEvent
import app.garnetia.textSized as textWithDefaults
import fr.selberex.android.extension.format
import app.text.format.dp as scaledDp
import fr.selberex.android.R
import fr.selberex.android.screen.distribution.rce.RCEHeaderViewModel
import fr.selberex.android.screen.distribution.rce.history.RCEHistoryScreenViewModel.UiState.EmptyState
import fr.selberex.android.screen.distribution.rce.history.RCEHistoryScreenViewModel.UiState.IdleState
import fr.selberex.android.screen.distribution.rce.rights.RightsScreenViewModel.UiState.Idle
import header.RceHeader
import java.util.Date
import app.strings.AppColors

@Composable
internal fun RCEHistoryScreen(viewModel: RCEHistoryScreenViewModel, rceHeader: RCEHeaderViewModel, onBack: () -> Unit) {

    val context = LocalContext.current
    // The initial value matches neither EmptyState nor IdleState, so it takes the else branch and
    // nothing is listed until the view model emits a state.
    val state by viewModel.uiState.collectAsState(Idle)
    val heureLiaison = stringResource(R.string.rce_heure_liason_label)
    // This fires on every resume, not only on first composition, so returning to this screen
    // tracks another view.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.trackScreenView()
            else -> {
            }
        }
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.blue)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        RceHeader(headerViewModel = rceHeader, onBack = onBack)
        LazyColumn(modifier = Modifier.padding(start = scaledDp(20), top = scaledDp(20), end = scaledDp(20), bottom = scaledDp(0)), verticalArrangement = Arrangement.spacedBy(
            scaledDp(10))) {
            when (state) {
                is EmptyState -> item {
                    // An empty history shows a single blank text item rather than a message.
                    textWithDefaults(text = "", color = Color(AppColors.textColor))
                }

                is IdleState -> (state as IdleState).result.forEach { mutableData ->
                    item {
                        textWithDefaults(text = mutableData.key, color = Color(AppColors.textColor))
                    }
                    items(count = mutableData.value.size) { index ->
                        val receiptClick = object {
                            val purchase = mutableData.value[index]
                            fun onReceiptClick() {
                                viewModel.downloadPdf(context, purchase)
                            }
                        }
                        // A missing label is shown as an empty first line instead of failing.
                        val label: String = mutableData.value[index].label ?: ""
                        // purchaseDate is passed to Date as epoch milliseconds. In the pattern,
                        // the label is quoted so it prints literally between the date and time:
                        // day, full month name, year, then the label, then hours and minutes.
                        val mutableProduct = String.format("%s %s", stringResource(R.string.purchase_date_label), Date(mutableData.value[index].purchaseDate)
                            .format(forPattern = "dd MMMM yyyy '$heureLiaison' HH:mm"))
                        ReceiptCard(data = InfoTrafficArgs(firstText = label, secondText = mutableProduct),
                            drawable = R.drawable.rce_recu,
                            click = receiptClick::onReceiptClick)
                    }
                }

                else -> {}
            }
        }
    }
}
