/*
 * Models the pre-personalisation reply: Gson fills a status, three HE element payloads and a
 * signature, and callers read them through getters. Builder-style methods return this so values
 * can be chained, while the void setters make the same assignments without chaining. equals,
 * hashCode and toString each walk the same five fields, so equal objects hash alike and print
 * alike. Validity is decided from status alone; the signature string is stored, but nothing here
 * checks it.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005000;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Keep preserves the class and field names against shrinking, since Gson binds JSON keys to these
 * fields by reflection.
 */
@Keep
public class PrePersoResponseBody {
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

    /**
     * Chainable setter; like the others it stores the reference given, null included, and returns
     * the same instance.
     */
    public PrePersoResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }


    public PrePersoResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }


    public PrePersoResponseBody he00005000(HE00005000 he00005000) {
        this.he00005000 = he00005000;
        return this;
    }


    public PrePersoResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }


    public PrePersoResponseBody status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass or any other response type compares
        // unequal even with matching fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrePersoResponseBody prePersoResponse = (PrePersoResponseBody) o;
        return Objects.equals(this.status, prePersoResponse.status) &&
                Objects.equals(this.he00002202, prePersoResponse.he00002202) &&
                Objects.equals(this.he00003003, prePersoResponse.he00003003) &&
                Objects.equals(this.he00005000, prePersoResponse.he00005000) &&
                Objects.equals(this.signature, prePersoResponse.signature);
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
        // Uses exactly the fields that equals compares, which keeps hash codes equal for equal
        // objects; a field added to one must go into the other.
        return Objects.hash(status, he00002202, he00003003, he00005000, signature);
    }

    /**
     * Status must be non-null and contain only '0' characters once the zeros are removed: "00"
     * gives "" and passes, "0A" gives "A" and fails.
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
        sb.append("class PrePersoResponseBody {\n");
        // Each field is written on its own line with a four-space label indent; toIndentedString
        // indents nested multi-line values further.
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
        return o.toString().replace("\n", "\n    ");
    }
}
