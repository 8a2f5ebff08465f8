package eu.zensarel.sdkticketing.types;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff;

/**
 * A class used to represent the results of the getPurchasedTariff operation.
 */
@Keep
public class PurchasedTariffReturnedData {

        // The execution code, giving the results of the getPurchasedTariff operation.
        public int executionCode;

        // The purchased tariff information.
        public PurchasedTariff purchasedTariff;

    /**
     * Simple constructor to use when creating a object.
     */
    public PurchasedTariffReturnedData() {
    }

    /**
     * Constructs a new object.
     * @param executionCode the execution code.
     * @param purchasedTariff the purchased tariff.
     */
    public PurchasedTariffReturnedData(int executionCode, PurchasedTariff purchasedTariff) {
            // The tariff is stored by reference, not copied.
            this.executionCode = executionCode;
            this.purchasedTariff = purchasedTariff;
    }

    /**
     * Returns an object information JSON string converted into object.
     * @param JSONData The object information JSON string.
     */
    public static PurchasedTariffReturnedData fromJson(String JSONData) {
        // If the JSON has no purchasedTariff, the field stays null and executionCode defaults to
        // 0.
        Gson gson_TariffReturnedData = new Gson();
        return gson_TariffReturnedData.fromJson(JSONData, PurchasedTariffReturnedData.class);
    }

    /**
     * Returns the object information as JSON string.
     */
    @Override
    public String toString() {
        // Null fields are left out of the produced JSON by Gson's default settings.
        GsonBuilder builder_TariffReturnedData = new GsonBuilder();
        Gson gson_TariffReturnedData = builder_TariffReturnedData.create();
        return gson_TariffReturnedData.toJson(this, this.getClass());
    }
}
