/*
 * Drives the card-charging screen by publishing a ChargeState through LiveData. The initial state
 * is taken from the session basket. Each NFC availability emission then starts a card read through
 * ReadCardScript, whose NFC status listener and result callback turn reader events into waiting,
 * in-progress, NFC-error, error or success states. Every state wraps the same basket. A successful
 * read starts a session only when the card matches the basket's card.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge.loader

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode

import fr.selberex.android.passeasy.data.scripts.Callback
import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.data.scripts.ReadCardScript
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.passeasy.presentation.models.charge.ChargeErrorState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeInProgressState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeSuccessState
import fr.selberex.android.passeasy.presentation.models.charge.NFCErrorState
import fr.selberex.android.passeasy.presentation.models.charge.WaitForChargeState
import fr.selberex.android.repository.nfc.NFCRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * [ChargeViewModel] View model responsible for communicating the state of a charge to the
 * [ChargeLoaderFragment].
 */
@HiltViewModel
class ChargeViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    nfcRepository: NFCRepositoryInterface,
    val rce: RCE,
    @ApplicationContext val context: Context,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface
) : ViewModel() {
    /**
     * Holds null when the session had no basket. Each later transition copies the basket from the
     * current value, so once the value is null every transition yields null again.
     */
    val chargeState = MutableLiveData<ChargeState>()

    init {
        // The basket is read once here; later states never consult the session repository again.
        val basket = sessionRepository.basket
        chargeState.value =
            if (basket != null) WaitForChargeState(basket)
            else null

        // The emitted value is not inspected, so an emission reporting NFC off also schedules a
        // read. The collection is tied to viewModelScope and stops when the ViewModel is cleared.
        nfcRepository.nfcOn.onEach {
            // Starts reading the card one second after each NFC state emission.
            delay(1000)
            // The injected context is the application's: only an Activity can read (as ReadViewModel).
            (context as? Activity)?.let { startCardReading(it) }
        }.launchIn(viewModelScope)
    }

    /**
     * Resets the screen to waiting with the current basket before starting a new read, so an error
     * state is replaced at once.
     */
    fun restartCharge(activity: Activity) {
        val basket = chargeState.value?.basket
        chargeState.value = if (basket != null) {
            WaitForChargeState(basket)
        } else {
            null
        }
        startCardReading(activity)
    }

    /**
     * Each call builds and runs a new ReadCardScript with its own listener and callback.
     */
    fun startCardReading(activity: Activity) {
        // The NFC reader and the SDK report from their own threads: the states are posted.
        val readCardScript = ReadCardScript(
            rceSDK = rce,
            activity = activity,
            productLocalizationRepository = productLocalizationRepository,
            nfcUserInterface = object : NfcUserInterface {
                override fun onNewStatus(nfcStatusCode: NfcStatusCode) {
                    // Statuses not listed leave the state unchanged.
                    when (nfcStatusCode) {
                        NfcStatusCode.CONNECTED_TO_CARD -> {
                            chargeState.postValue(chargeState.value?.basket?.let {
                                ChargeInProgressState(
                                    it
                                )
                            })
                        }

                        NfcStatusCode.NFC_NOT_ACTIVATED -> {
                            chargeState.postValue(chargeState.value?.basket?.let {
                                NFCErrorState(
                                    it
                                )
                            })
                        }

                        NfcStatusCode.SEARCHING_FOR_CARD -> {
                            // Without this guard, a search status arriving after a successful read
                            // would push the screen back to waiting.
                            if (chargeState.value !is ChargeSuccessState) {
                                chargeState.postValue(chargeState.value?.basket?.let {
                                    WaitForChargeState(
                                        it
                                    )
                                })
                            }
                        }

                        else -> {
                        }
                    }
                }
            },
            callback = object : Callback {
                // The error code is not used; every error maps to the same ChargeErrorState.
                override fun onError(error: RCEErrorEnum) {
                    val basket = chargeState.value?.basket
                    chargeState.postValue(if (basket != null) {
                        ChargeErrorState(basket)
                    } else {
                        null
                    })
                }

                override fun onSuccess(card: Card) {
                    val basket = chargeState.value?.basket
                    // Example: the basket card has serial A and the read card has serial B, so an
                    // error is posted and no session starts. With no basket, the check is skipped.
                    if (basket != null && card.serialNumber != basket.card?.serialNumber) {
                        chargeState.postValue(ChargeErrorState(basket))
                        return
                    }
                    // The session is started only after the serial check passes.
                    sessionRepository.startSession(card)
                    chargeState.postValue(if (basket != null) {
                        ChargeSuccessState(basket)
                    } else {
                        null
                    })
                }

            }
        )
        // The state changes above come only from this script's listener and callback.
        readCardScript.execute()
    }
}
