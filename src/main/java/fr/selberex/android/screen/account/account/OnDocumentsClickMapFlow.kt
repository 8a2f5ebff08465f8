package fr.selberex.android.screen.account.account

import fr.selberex.android.datasource.room.entity.AccountUserInfosEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps the user infos to `true` when there are no documents updated within the
 * last 24 hours.
 */
class OnDocumentsClickMapFlow(private val upstream: Flow<AccountUserInfosEntity?>) : Flow<Boolean> {
  /**
   * A new collector per collection keeps this flow cold; every collector triggers its own upstream
   * collection.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(OnDocumentsClickMapCollector(collector = collector))
  }
}
