/*
 * Holds an authenticator string under the JSON key "authenticator"; the getter and toString both
 * return the stored value as it is.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HE00006002 {

    /**
     * Authenticator
     */
    @SerializedName("authenticator")
    @Expose
    private String authenticator;

    public HE00006002(String authenticator) {
        this.authenticator = authenticator;
    }

    /**
     * Authenticator
     *
     * @return authenticator
     */
    public String getAuthenticator() {
        return authenticator;
    }


    /**
     * Authenticator
     *
     * @param authenticator
     */
    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public String toString() {

        // No conversion or null handling is applied, so a null authenticator is returned as null.
        return authenticator;
    }
}
