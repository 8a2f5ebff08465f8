/*
 * Maps each user infos entity to true when it has no documents to show, counting documents only
 * when the last update lies within the past 24 hours.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.extension.addToDate
import app.text.format.parse
import fr.selberex.android.extension.isTrue
import fr.selberex.android.datasource.room.entity.AccountUserInfosEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar
import java.util.Date

class OnDocumentsClickMapCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountUserInfosEntity?> {

  override suspend fun emit(value: AccountUserInfosEntity?) {
    val date = value?.lastUpdateDate?.let { it.parse("dd/MM/yyyy HH:mm:ss") }
    val lastUpdateInLessThan24h = date?.after(Date().addToDate(Calendar.HOUR, -24))
    // A failed recency check or a null entity leaves documents null, so true is emitted.
    val documents = value?.documents.takeIf { (lastUpdateInLessThan24h).isTrue() }
    val hasNoDocuments = documents.isNullOrEmpty()
    collector.emit(hasNoDocuments)
  }
}
