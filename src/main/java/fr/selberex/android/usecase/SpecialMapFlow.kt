/*
 * Adapts a flow of cached account entities into a flow of UserInfoRest by collecting the upstream
 * through SpecialMapCollector, so each entity becomes its user info when recent or null otherwise.
 */
package fr.selberex.android.usecase

import fr.selberex.android.datasource.room.entity.AccountUserInfosEntity
import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(
  private val upstream: Flow<AccountUserInfosEntity?>,
) : Flow<UserInfoRest?> {
  override suspend fun collect(collector: FlowCollector<UserInfoRest?>) {
    upstream.collect(
      SpecialMapCollector(collector),
    )
  }
}
