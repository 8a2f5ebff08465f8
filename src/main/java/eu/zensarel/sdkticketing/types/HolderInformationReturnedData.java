package eu.zensarel.sdkticketing.types;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Result of a holder information request. The list is null when the single-argument or empty
 * constructor is used.
 */
@Keep
public class HolderInformationReturnedData {

    // The execution code for the action returned by the HolderInformationReturnedData information requests.
    public int executionCode;

    // The HolderInformationReturnedData information containing the holder information list.
    public HolderInformation[] holderInformationList;

    /**
     * Constructs a new HolderInformationReturnedData object.
     * @param executionCode the execution code for the action returned by the holder information requests.
     * @param holderInformationList the HolderInformationReturnedData information containing the holder information list.
     */
    public HolderInformationReturnedData(int executionCode, HolderInformation[] holderInformationList ) {
        // The array is stored as passed, so later changes by the caller show through this object.
        this.executionCode = executionCode;
        this.holderInformationList = holderInformationList;
    }

    /**
     * Empty constructor.
     */
    public HolderInformationReturnedData() {
    }

    /**
     * Constructs a new HolderInformationReturnedData object.
     * @param executionCode the execution code for the action returned by the holder information requests.
     */
    public HolderInformationReturnedData(int executionCode) {
        this.executionCode = executionCode;
    }

    /**
     * Returns the HolderInformationReturnedData information JSON string converted into HolderInformationReturnedData object.
     * @param JSONString the holder information JSON string.
     * @return the HolderInformationReturnedData object converted from the JSON string.
     */
    public static HolderInformationReturnedData fromJson(final String JSONString) {
        // Gson fills fields missing from the JSON with defaults: 0 for executionCode and null for
        // the list.
        Gson gsonInfo = new Gson();
        return  gsonInfo.fromJson(JSONString, HolderInformationReturnedData.class);
    }

    /**
     * Returns the HolderInformationReturnedData object information as JSON string.
     * @return the HolderInformationReturnedData information converted into JSON string.
     */
    @Override
    public String toString() {
        // toString returns JSON, not a debug summary, so its output follows the public field names
        // and changes whenever they are renamed.
        GsonBuilder gsonBuilderInfo = new GsonBuilder();
        Gson gsonInfo = gsonBuilderInfo.create();
        return gsonInfo.toJson(this, this.getClass());
    }
}
