/*
 * Emits the tariff lists from model.sources.tarifList for each returned user that source emits.
 * The user value itself is not used.
 */
package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import fr.selberex.android.model.RemoteUserAnyReturnedData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Switches to the tariff list for each returned user.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindFlatMapLatest4(
    source: Flow<RemoteUserAnyReturnedData>,
    model: SignInViewModel,
): Flow<TariffListReturnedData> =
    source.flatMapLatest {
        // flatMapLatest cancels the previous tarifList collection whenever a new user arrives.
        model.sources.tarifList
    }
