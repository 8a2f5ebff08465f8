/*
 * Models the token-update reply: Gson binds a status, three HE element payloads and a signature
 * from JSON, and callers read them through getters. Fluent methods returning this and void setters
 * assign the same fields, and equals, hashCode and toString all cover the same five fields in one
 * order. Validity rests on status alone, and nothing in the class checks the signature against the
 * payloads.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005000;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Keep shields the class from shrinking and renaming, which Gson's reflective field binding relies
 * on.
 */
@Keep
public class TokenUpdateResponseBody {
    @SerializedName("status")
    private String status = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00005000")
    private HE00005000 he00005000 = null;
    @SerializedName("signature")
    private String signature = null;

    public TokenUpdateResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }


    public TokenUpdateResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }


    public TokenUpdateResponseBody he00005000(HE00005000 he00005000) {
        this.he00005000 = he00005000;
        return this;
    }


    public TokenUpdateResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }


    /**
     * Chainable setter; isValidObject tests status, so setting it here can flip that result.
     */
    public TokenUpdateResponseBody status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this runtime class can be equal; null and subclasses return
        // false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TokenUpdateResponseBody tokenUpdateResponse = (TokenUpdateResponseBody) o;
        // Objects.equals on every field means null matches null, so two bodies with all fields
        // unset are equal.
        return Objects.equals(this.status, tokenUpdateResponse.status) &&
                Objects.equals(this.he00002202, tokenUpdateResponse.he00002202) &&
                Objects.equals(this.he00003003, tokenUpdateResponse.he00003003) &&
                Objects.equals(this.he00005000, tokenUpdateResponse.he00005000) &&
                Objects.equals(this.signature, tokenUpdateResponse.signature);
    }

    public HE00002202 getHe00002202() {
        return he00002202;
    }


    public HE00003003 getHe00003003() {
        return he00003003;
    }


    public HE00005000 getHe00005000() {
        return he00005000;
    }


    public String getSignature() {
        return signature;
    }


    public String getStatus() {
        return status;
    }


    @Override
    public int hashCode() {
        // Hashes the five fields that equals compares, so equal bodies always produce the same
        // hash code.
        return Objects.hash(status, he00002202, he00003003, he00005000, signature);
    }

    /**
     * The regex removes each '0', so status passes only when nothing remains: "0000" passes,
     * "0200" leaves "2" and fails, and null fails.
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


    public void setHe00005000(HE00005000 he00005000) {
        this.he00005000 = he00005000;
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
        // Output starts with a class header, then one labelled line per field, then a closing
        // brace.
        sb.append("class TokenUpdateResponseBody {\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    he00002202: ").append(toIndentedString(he00002202)).append("\n");
        sb.append("    he00003003: ").append(toIndentedString(he00003003)).append("\n");
        sb.append("    he00005000: ").append(toIndentedString(he00005000)).append("\n");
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
        // Continuation lines of nested values are pushed right by four spaces, so they sit under
        // the field's label.
        return o.toString().replace("\n", "\n    ");
    }
}
