/*
 * Holds a data authenticator string under the JSON key "data-authenticator", set through the
 * constructor or setter, with toString giving the stored value unchanged.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HE00006001 {

    /**
     * Data authenticator
     */
    @SerializedName("data-authenticator")
    @Expose
    private String dataAuthenticator;

    public HE00006001(String dataAuthenticator) {
        this.dataAuthenticator = dataAuthenticator;
    }

    /**
     * Data authenticator
     *
     * @return dataAuthenticator
     */
    public String getDataAuthenticator() {
        return dataAuthenticator;
    }

    /**
     * Data authenticator
     *
     * @param dataAuthenticator
     */
    public void setDataAuthenticator(String dataAuthenticator) {
        this.dataAuthenticator = dataAuthenticator;
    }

    @Override
    public String toString() {

        // Returns the field itself, so an unset value makes toString return null rather than the
        // text "null".
        return dataAuthenticator;
    }
}
