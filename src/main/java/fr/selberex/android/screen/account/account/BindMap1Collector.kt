/*
 * Saves or discards the session tokens carried by each upstream ApiResult, then re-emits that same
 * result. A success holds a TokenKeyCloack whose tokens and expiry go into the view model's
 * userPreferences. An error whose TokenKeyCloackError reports an expired session wipes the cache,
 * preferences and repository state and logs out. Other errors just pass through.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.keycloack.TokenKeyCloack
import fr.selberex.android.model.keycloack.TokenKeyCloackError
import fr.selberex.common.model.ApiResult
import java.util.Date
import kotlinx.coroutines.flow.collect
import fr.selberex.android.extension.isTrue

class BindMap1Collector(
    private val collector: FlowCollector<Any>,
    private val viewModel: AccountViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        with(viewModel) {
            (value as ApiResult<*>).let {
                if (it is ApiResult.Success<*>) {
                    userPreferences.setAccessToken((it.data as TokenKeyCloack).access_token)
                    userPreferences.setRefreshToken((it.data as TokenKeyCloack).refresh_token)
                    userPreferences.setExpiresIn((it.data as TokenKeyCloack).expires_in)
                    // Stamping the current date here lets BindMap2Collector measure the stored
                    // expiry from the moment the token was saved.
                    userPreferences.setTokenDate(Date())
                } else if (it is ApiResult.Error<*>) {
                    // the token was refused: the stored session is dropped
                    if ((it.error as TokenKeyCloackError).isSessionExpired()
                            .isTrue()
                    ) {
                        accountCache.clear()
                        userPreferences.setAccessToken(null)
                        userPreferences.setRefreshToken(null)
                        userPreferences.setExpiresIn(-1)
                        userPreferences.setAccount(null)
                        authRepository.reset()
                        // collect() suspends until logout finishes, so umpKeycloakBis is signalled
                        // only afterwards.
                        authRepository.logout().collect()
                        umpKeycloakBis.emit(Unit)
                    }
                }

                // Runs for every result, including ones that cleared the session, so downstream
                // still sees the error.
                collector.emit(it)
            }
        }
    }
}
