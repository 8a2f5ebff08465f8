/*
 * Models the removal reply as Gson-bound data with a status, two HE element payloads and a
 * signature string. Values arrive through JSON binding, through fluent setters that return this,
 * or through plain setters, and all of them write the same four fields. equals, hashCode and
 * toString each cover those four fields in the same order. isValidObject reads only status to
 * decide whether the reply counts as valid.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Keep protects the class and its field names from shrinking, so Gson can still bind the JSON keys
 * to them.
 */
@Keep
public class RemovalResponseBody {
    @SerializedName("status")
    private String status = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("signature")
    private String signature = null;

    /**
     * Chainable setter returning this; null is stored as given.
     */
    public RemovalResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }


    public RemovalResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }


    public RemovalResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }


    public RemovalResponseBody status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Class identity check: an instance of any other class, subclasses included, is never
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RemovalResponseBody removalResponse = (RemovalResponseBody) o;
        return Objects.equals(this.status, removalResponse.status) &&
                Objects.equals(this.he00002202, removalResponse.he00002202) &&
                Objects.equals(this.he00003003, removalResponse.he00003003) &&
                Objects.equals(this.signature, removalResponse.signature);
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }


    public HE00003003 getHe00003003() {
        return he00003003;
    }


    public String getSignature() {
        return signature;
    }


    public String getStatus() {
        return status;
    }


    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, so objects that compare equal
        // always hash equally.
        return Objects.hash(status, he00002202, he00003003, signature);
    }

    /**
     * True only when status is non-null and made entirely of '0' characters: "00" passes, "01"
     * fails, and an empty string passes.
     */
    public boolean isValidObject() {
        return this.status != null &&
                this.status.replaceAll("0", "").isEmpty();
    }


    public void setHe00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
    }


    public void setHe00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
    }


    public void setSignature(String signature) {
        this.signature = signature;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RemovalResponseBody {\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    he00002202: ").append(toIndentedString(he00002202)).append("\n");
        sb.append("    he00003003: ").append(toIndentedString(he00003003)).append("\n");
        sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Replaces each newline with a newline plus four spaces, e.g. "x\ny" becomes "x\n    y".
        return o.toString().replace("\n", "\n    ");
    }
}
