/*
 * Holds the registration reply that Gson fills from JSON with a status, one HE element payload and
 * a signature. isValidObject accepts it only when status is present and every character is '0', so
 * "00" passes and "01" fails.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;

import com.google.gson.annotations.SerializedName;

@Keep
public class SSERegistrationResponseBody {
    @SerializedName("status")
    private String status;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("signature")
    private String signature;

    /**
     * Sets all three fields at once. No equals, hashCode or toString is defined, so instances
     * compare by identity.
     */
    public SSERegistrationResponseBody(String status, HE00002202 he00002202, String signature) {
        this.status = status;
        this.he00002202 = he00002202;
        this.signature = signature;
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatus() {
        return status;
    }

    public boolean isValidObject() {
        return this.status != null && status.replaceAll("0","").isEmpty();
    }

    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
