/*
 * Shows the HCE purchase history as a list of groups, each a heading followed by purchase cards,
 * read from the purchases state of HCEHistoryViewModel. The model is asked to refresh every time
 * the screen resumes, so the list is reloaded whenever it comes back to the foreground. Tapping a
 * card builds a PDF of its ticket with PdfExporter and passes it to the model with the ticket id.
 * The system back action and the header's back arrow both call onBack.
 */
package fr.selberex.android.screen.distribution.hce.history

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import cards.PurchaseCard
import cards.PurchaseCardData
import components.DashedText
import app.text.format.Dimens
import fr.selberex.android.R
import fr.selberex.android.ui.header.SelberexHeaderBar
import app.garnetia.OnLifecycleEvent as LifecycleEffect
import pdf.PdfExporter
import app.garnetia.renderText as Text
import app.strings.AppColors
import fr.selberex.android.extension.formatDate

/**
 * Ecran affichant la liste des achats HCE
 */
@Composable
fun HCEHistoryScreen(
    model: HCEHistoryViewModel = viewModel(),
    onBack: () -> Unit,
) {
    // The context is read here, during composition, because the card's onClick lambda runs outside
    // composition and cannot read LocalContext itself; PdfExporter needs it.
    val context = LocalContext.current
    // collectAsState without an initial value only exists for StateFlow, so this recomposes the
    // screen whenever the model publishes a new list of groups.
    val cells by model.purchases.collectAsState()

    // ON_RESUME is delivered on first display as well as on every later return to the foreground,
    // so refresh runs each time.
    LifecycleEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            model.refresh()
        }
    }

    // Intercepting the system back gesture sends it to the same onBack as the header arrow, so
    // both exits behave the same.
    BackHandler { onBack() }

    Column(
        modifier = Modifier
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header avec SelberexHeaderBar
        SelberexHeaderBar(
            title = stringResource(id = R.string.hce_purchase_history_title),
            withShadow = false,
            onBack = onBack,
        )

        Spacer(Modifier.height(Dimens.dp(40)))

        // Liste des achats groupés
        Column(Modifier.padding(horizontal = Dimens.dp(20))) {
            // An empty group list shows the dashed placeholder text instead of the list.
            if (cells.isEmpty()) {
                DashedText(
                    colorTop = AppColors.dashed,
                    colorBottom = AppColors.dashed,
                    text = stringResource(id = R.string.hce_no_purchases),
                )
            } else {
                LazyColumn(
                    modifier = Modifier.padding(top = Dimens.dp(5)),
                    verticalArrangement = Arrangement.spacedBy(Dimens.dp(5)),
                ) {
                    // Each group becomes one heading item followed by one item per purchase, all
                    // in the same flat lazy list: two groups with 3 and 1 purchases give 6 items.
                    cells.forEach { cell ->
                        item {
                            val title = cell.title
                            // The heading semantics let screen readers jump from one group to the
                            // next.
                            Text(
                                Modifier
                                    .padding(vertical = Dimens.dp(10))
                                    .semantics { heading() },
                                title,
                            )
                        }
                        // A null label gives an empty card title and a null date gives an empty
                        // subtitle; otherwise the date is formatted with the pattern from
                        // purchase_date_label_format.
                        items(cell.purchaseItems) { purchase ->
                            PurchaseCard(
                                data = PurchaseCardData(
                                    title = purchase.label.orEmpty(),
                                    subtitle = purchase.date?.let { date ->
                                        date.formatDate(stringResource(R.string.purchase_date_label_format))
                                    }.orEmpty(),
                                ),
                                icon = R.drawable.rce_recu,
                                onClick = {
                                    val ticket = purchase.ticket
                                    val pdf = PdfExporter().export(ticket = ticket, context = context, isHCE = true)
                                    model.savePdf(pdf, ticket.id)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
