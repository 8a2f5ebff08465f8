/*
 * Wraps a DATAAUTH under the JSON key "authenticator" and hands its text form over to that object.
 */
package eu.zensarel.sdkticketing.calypso.domain.entities.elements;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HE00005002 {


    /**
     * Authenticator
     */
    @SerializedName("authenticator")
    @Expose
    private DATAAUTH authenticator;

    public HE00005002(DATAAUTH authenticator) {
        this.authenticator = authenticator;
    }

    public DATAAUTH getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(DATAAUTH authenticator) {
        this.authenticator = authenticator;
    }


    @Override
    public String toString() {
        // With a null authenticator this call throws NullPointerException, since no null check
        // comes before it.
        return authenticator.toString();
    }
}
