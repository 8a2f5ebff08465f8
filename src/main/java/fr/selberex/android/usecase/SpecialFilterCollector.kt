/*
 * Acts as a filtering step: each null value reaches downstream once, with no deduplication, while
 * any non-null UserInfoRest stops at this collector.
 */
package fr.selberex.android.usecase

import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterCollector(
  private val downstream: FlowCollector<UserInfoRest?>
) : FlowCollector<UserInfoRest?> {
  override suspend fun emit(value: UserInfoRest?) {
    // Only missing user info is passed on
    if (value == null) downstream.emit(value)
  }
}
