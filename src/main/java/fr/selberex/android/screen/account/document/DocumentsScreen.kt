/*
 * Renders the account documents screen from a view model's uiState and error flows. It reloads on
 * every resume and picks one of four layouts: a grouped document list, a loading placeholder, an
 * error alert, or an empty state with a help button. A non-null error is shown as a dialog on top
 * of any of these and is cleared through dismissPopup. DocumentsScreen builds the header and the
 * layout for the current state, and passes each group to DocumentGroupItem. DocumentGroupItem
 * draws the group title, an optional info icon, one DocCell per document and an optional "more"
 * button.
 */
package fr.selberex.android.screen.account.document

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.garnetia.DividerComposable
import app.garnetia.OnLifecycleEvent
import app.garnetia.PulsingPlaceholder
import emptystate.EmptyStateView
import fr.selberex.android.R
import fr.selberex.android.model.AccountDocumentGroup
import fr.selberex.android.ui.ActionButton
import fr.selberex.android.ui.showErrorAlert as ErrorAlert
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.account.docCell.DocCell
import fr.selberex.android.ui.account.docCell.DocCellViewModel
import fr.selberex.android.ui.header.SelberexHeaderBar
import intents.IntentBuilder
import fr.selberex.android.ui.alert.AlertDialog
import app.garnetia.renderText as AppText
import app.strings.AppColors
import app.strings.AppTypography
import app.text.format.dimen
import fr.selberex.android.extension.orFalse

/**
 * The model comes from Hilt by default. onBack serves both the header back button and the error
 * alert button, and onFileHistoClick is only forwarded to each group item.
 */
@Composable
fun DocumentsScreen(
    model: DocumentsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onFileHistoClick: (AccountDocumentGroup) -> Unit
) {
    val context = LocalContext.current
    // Collecting as state makes the when below recompose each time the view model emits a new
    // UiState.
    val uiStateKind by model.uiState.collectAsState()
    val error by model.error.collectAsState()

    // Refreshes on every ON_RESUME, so the list reloads on first display and each time the user
    // returns to this screen.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) model.refresh()
    }
    // The dialog is independent of uiStateKind, so it can appear over the list, the loader or the
    // empty state; it stays until dismissPopup clears error.
    error?.let { errorMessage ->
        AlertDialog(message = errorMessage, onDismiss = model::dismissPopup)
    }
    Column(
        modifier = Modifier
            .background(AppColors.CO_backgroundGrey)
            .padding(bottom = dimen(20))
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(dimen(20))
    ) {
        SelberexHeaderBar(
            title = stringResource(R.string.profile_your_files),
            showBackButton = true,
            onBack = onBack
        )
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = dimen(10))
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(dimen(20)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Binding the delegated state to a local val lets each branch smart-cast it, for
            // example to read content.groups. Any state other than Content, Loading or Error falls
            // to the else branch.
            when (val content = uiStateKind) {
                is DocumentsViewModel.UiState.Content -> {
                    LazyColumn {
                        // No key is given, so items are tracked by position; each group becomes
                        // one DocumentGroupItem whose info clicks go to model::showPopup.
                        items(content.groups) { group ->
                            DocumentGroupItem(
                                group = group,
                                onInfoClick = model::showPopup,
                                onFileHistoClick = onFileHistoClick
                            )
                        }
                    }
                }

                is DocumentsViewModel.UiState.Loading -> {
                    // Placeholder that mimics one group header: a 200 by 15 pulsing bar, a divider
                    // and a 10-unit spacer.
                    Column(
                        modifier = Modifier.padding(bottom = dimen(20))
                    ) {
                        Row(
                            modifier = Modifier.padding(start = dimen(10), end = dimen(10), bottom = dimen(10)),
                            horizontalArrangement = Arrangement.spacedBy(dimen(10)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PulsingPlaceholder(modifier = Modifier.width(dimen(200)).height(dimen(15)))
                        }
                        DividerComposable(modifier = Modifier.padding(horizontal = dimen(5)))
                        Spacer(modifier = Modifier.height(dimen(10)))
                    }
                }

                is DocumentsViewModel.UiState.Error -> {
                    // The alert's button calls onBack, so this state leads the user off the screen
                    // rather than retrying.
                    ErrorAlert(
                        title = stringResource(R.string.profile_error_technical_generic_title),
                        message = stringResource(R.string.unavailable_data),
                        icon = R.raw.exclamationpink,
                        buttonTitle = R.string.rce_accessibility_back,
                        onClick = onBack
                    )
                }

                else -> {
                    // Shown for any state not matched above, followed by a button that opens a
                    // help page.
                    EmptyStateView()

                    // Builds an ACTION_VIEW intent and starts it with the composition's context,
                    // handing the page to whatever app handles it.
                    ActionButton(
                        modifier = Modifier.fillMaxWidth(),
                        style = StyleKind.MinorStyle.INSTANCE,
                        text = stringResource(R.string.profile_file_question),
                        onClick = {
                            context.startActivity(
                                IntentBuilder(
                                    Intent.ACTION_VIEW,
                                    "https://www.transport.example/FAQ"
                                ).build()
                            )
                        }
                    )
                }
            }
        }
    }

}

/**
 * Lays out one document group; onInfoClick receives the group's description text and
 * onFileHistoClick receives the whole group.
 */
@Composable
fun DocumentGroupItem(
    group: AccountDocumentGroup,
    onInfoClick: (String) -> Unit,
    onFileHistoClick: (AccountDocumentGroup) -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = dimen(20))
    ) {
        // Titre du groupe
        Row(
            modifier = Modifier.padding(start = dimen(5), end = dimen(5), bottom = dimen(10)),
            horizontalArrangement = Arrangement.spacedBy(dimen(10)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                modifier = Modifier.semantics { heading() },
                text = group.label,
                fontFamily = AppTypography.subTitle
            )
            // Copied to a local val so the non-null check carries into the clickable lambda. A
            // null or empty description hides the info icon entirely.
            val info = group.description
            if (!info.isNullOrEmpty()) {
                Image(
                    painter = painterResource(R.drawable.info),
                    contentDescription = stringResource(R.string.accessibility_more_information),
                    modifier = Modifier.size(dimen(20)).clickable { onInfoClick(info) }
                )
            }
        }
        DividerComposable(modifier = Modifier.padding(horizontal = dimen(5)))

        Spacer(modifier = Modifier.height(dimen(10)))
        // Each document gets its own DocCellViewModel keyed by its certificateId string. A key
        // that already exists returns the existing instance across recompositions, and
        // factory.create(docItem) runs only for a new key. Two documents with the same
        // certificateId would share one view model.
        group.docList.forEach { docItem ->
            val viewModel: DocCellViewModel = hiltViewModel<DocCellViewModel, DocCellViewModel.Factory>(
                key = docItem.certificateId.toString()
            ) { factory -> factory.create(docItem) }
            DocCell(viewModel)
        }
        // Bouton "Plus"
        if (group.hasMoreDocs.orFalse()) {
            // Shown only when orFalse() on hasMoreDocs yields true, and passes the whole group so
            // the history screen knows which group to expand.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                style = StyleKind.MinorStyle.INSTANCE,
                text = stringResource(R.string.button_more),
                onClick = { onFileHistoClick(group) }
            )
        }
    }
}
