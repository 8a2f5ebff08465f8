package eu.zensarel.sdkticketing.types;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * A class used to represent a payment method.
 */
@Keep
public class PaymentMethod implements Serializable {

    // The unique ID of the payment method.
    public String id;

    // The name of the payment method.
    public String name;

    // The description of the payment method.
    public String description;

    // The logo of the payment method.
    public String logo;

    // The transaction information string of the payment method.
    public String transactionInfo;

    // The redirection information string of the payment method.
    public String redirectionInfo;

    /**
     * Constructs a new payment method object.
     */
    public PaymentMethod(    String id,
                             String name,
                             String description,
                             String logo,
                             String transactionInfo,
                             String redirectionInfo) {
        // Every value is stored as given, with no null or format checks.
        this.id = id;
        this.name = name;
        this.description = description;
        this.logo = logo;
        this.transactionInfo = transactionInfo;
        this.redirectionInfo = redirectionInfo;
    }

    /**
     * Simple constructor to use when creating a object.
     */
    public PaymentMethod() {
    }

    /**
     * Returns a payment method information JSON string converted into PaymentMethod object.
     * @param JSONData The payment method information JSON string.
     * @return The PaymentMethod created from the JSON string.
     */
    public static PaymentMethod fromJson(String JSONData) {
        // A null or empty input makes Gson return null instead of throwing, so callers must check
        // the result.
        Gson gson_PaymentMethod = new Gson();
        return gson_PaymentMethod.fromJson(JSONData, PaymentMethod.class);
    }

    /**
     * Returns the PaymentMethod object information as JSON string.
     * @return The PaymentMethod object information converted into JSON string.
     */
    @Override
    public String toString() {
        // Plain GsonBuilder leaves out null fields, so unset members are missing from the output
        // rather than written as null.
        GsonBuilder builder_PaymentMethod = new GsonBuilder();
        Gson gson_PaymentMethod = builder_PaymentMethod.create();
        return gson_PaymentMethod.toJson(this, this.getClass());
    }
}
