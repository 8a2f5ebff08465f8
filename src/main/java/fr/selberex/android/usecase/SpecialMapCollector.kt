/*
 * Turns a cached account user info entity into its UserInfoRest or null, depending on how recent
 * its update date is, with exactly one emission per upstream value.
 */
package fr.selberex.android.usecase

import dates.shift
import fr.selberex.android.extension.isTrue
import extensions.asDate
import fr.selberex.android.datasource.room.entity.AccountUserInfosEntity
import fr.selberex.android.rest.UserInfoRest
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector(
  private val downstream: FlowCollector<UserInfoRest?>,
) : FlowCollector<AccountUserInfosEntity?> {
  override suspend fun emit(value: AccountUserInfosEntity?) {
    // Cached user info is only used when updated within the last 24 hours
    val isFetchRefreshToken =
      value
        ?.updateDate
        ?.asDate("dd/MM/yyyy HH:mm:ss")
        ?.after(
          Date().shift(Calendar.HOUR, -24),
        )

    // The cutoff is now minus 24 hours, taken afresh on every emission, and Date.after is strict:
    // an entity updated 23 hours ago yields its userInfo, while one updated 25 hours ago yields
    // null, as does a null entity or a null updateDate.
    downstream.emit(
      if (isFetchRefreshToken.isTrue()) value?.userInfo else null,
    )
  }
}
