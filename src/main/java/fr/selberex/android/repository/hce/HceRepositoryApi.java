/*
 * Declares the contract for a repository that manages an emulated ticketing card, its tariffs,
 * session, NFC state and payments; read-only state is exposed as StateFlow getters, while each
 * operation from clearSession onward returns a Flow instead of a direct result.
 */
package fr.selberex.android.repository.hce;

import android.net.Uri;

import eu.zensarel.sdkticketing.EmulatedCardUpdateInterface;
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData;
import eu.zensarel.sdkticketing.types.global.InfoElement;
import eu.zensarel.sdkticketing.types.tariff.TariffElement;

import fr.selberex.android.model.Coupon;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface HceRepositoryApi {
    StateFlow getTariffCatalog();

    StateFlow getActiveCard();

    boolean hasActiveCard();

    StateFlow getCardStatus();

    Uri getCardUri();

    /**
     * Returns kotlin.Unit, so this getter hands the caller no payment value.
     */
    kotlin.Unit getPaymentState();

    /**
     * Unlike the other state getters, this returns a MutableStateFlow, so any holder can also
     * write the NFC state.
     */
    MutableStateFlow getNfcState();

    boolean isNfcEnabled();

    Flow clearSession();

    List<InfoElement> getInfoElements();

    Flow syncCards();

    Flow clearCards();

    Flow activateCard();

    Flow unlockCard();

    Flow lockCard();

    Flow setEmulationEnabled(boolean enabled);

    Flow registerCardUpdates(EmulatedCardUpdateInterface callback);

    Flow unregisterCardUpdates(EmulatedCardUpdateInterface callback);

    Flow startSession();

    Flow stopSession();

    Flow refreshCards();

    /**
     * Mode and PaymentMethod are nested in HceRepository, so this interface depends on that class.
     */
    Flow setMode(HceRepository.Mode mode);

    Flow readBalance();

    Flow addCoupon(Coupon coupon);

    Flow updateOrderStatus(UpdateStatusOrderReturnedData orderStatusData);

    Flow loadTariff(TariffElement tariff);

    /**
     * The amount is a plain int with its currency passed separately, and info elements come as an
     * array although getInfoElements returns a List.
     */
    Flow createPayment(HceRepository.PaymentMethod method, boolean isAutoSelectionMode, int amount, InfoElement[] elements, String currency, String cardId, String issuerId);

    Flow fetchCardDetails(String cardId);

    Flow cancelRequests();

    Flow resetCard();
}
