package fr.selberex.android.repository.hce;

import am.s_2;

import android.net.Uri;

import cp.a_2;
import cp.c_2;

import eu.zensarel.sdkticketing.EmulatedCardUpdateInterface;
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData;
import eu.zensarel.sdkticketing.types.global.InfoElement;
import eu.zensarel.sdkticketing.types.tariff.TariffElement;

import fr.selberex.android.model.Coupon;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface HceRepositoryApi {
    c_2 getTariffCatalog();

    s_2 getActiveCard();

    boolean hasActiveCard();

    s_2 getCardStatus();

    Uri getCardUri();

    s_2 getPaymentState();

    /**
     * Returns the mutable flow itself, so callers can write the NFC state as well as observe it.
     */
    MutableStateFlow getNfcState();

    boolean isNfcEnabled();

    a_2 clearSession();

    List<InfoElement> getInfoElements();

    a_2 syncCards();

    a_2 clearCards();

    a_2 activateCard();

    a_2 unlockCard();

    a_2 lockCard();

    a_2 setEmulationEnabled(boolean enabled);

    a_2 registerCardUpdates(EmulatedCardUpdateInterface callback);

    a_2 unregisterCardUpdates(EmulatedCardUpdateInterface callback);

    a_2 startSession();

    a_2 stopSession();

    a_2 refreshCards();

    a_2 setMode(HceRepository.Mode mode);

    a_2 readBalance();

    a_2 addCoupon(Coupon coupon);

    a_2 updateOrderStatus(UpdateStatusOrderReturnedData orderStatusData);

    a_2 loadTariff(TariffElement tariff);

    /**
     * The amount is an int and is passed alongside a currency string.
     */
    a_2 createPayment(HceRepository.PaymentMethod method, boolean isAutoSelectionMode, int amount, InfoElement[] elements, String currency, String cardId, String issuerId);

    a_2 fetchCardDetails(String cardId);

    a_2 cancelRequests();

    a_2 resetCard();
}
