/*
 * Models the personalisation reply as a Gson-mapped value object with a status, three HE element
 * payloads, a script count and a signature string. Fields are set either through plain setters or
 * through fluent methods that return this for chaining. equals, hashCode and toString all cover
 * the same six fields, so a field added later must go into all three to keep them consistent.
 * isValidObject is the only check here and reads status alone; the signature is carried but not
 * verified in this class.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005000;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class, whose fields Gson sets by
 * reflection using the SerializedName keys.
 */
@Keep
public class PersoResponseBody {
    @SerializedName("status")
    private String status = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00005000")
    private HE00005000 he00005000 = null;
    /**
     * The JSON key contains hyphens, which a Java name cannot, so the annotation maps it; a
     * missing key leaves the count null rather than zero.
     */
    @SerializedName("number-of-scripts")
    private Integer numberOfScripts = null;
    @SerializedName("signature")
    private String signature = null;

    /**
     * Fluent setters return this, so a body can be built in one expression, e.g. new
     * PersoResponseBody().status("00").numberOfScripts(2).
     */
    public PersoResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }

    public PersoResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }

    public PersoResponseBody he00005000(HE00005000 he00005000) {
        this.he00005000 = he00005000;
        return this;
    }


    public PersoResponseBody numberOfScripts(Integer numberOfScripts) {
        this.numberOfScripts = numberOfScripts;
        return this;
    }


    public PersoResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }


    public PersoResponseBody status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to this class, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PersoResponseBody persoResponse = (PersoResponseBody) o;
        return Objects.equals(this.status, persoResponse.status) &&
                Objects.equals(this.he00002202, persoResponse.he00002202) &&
                Objects.equals(this.he00003003, persoResponse.he00003003) &&
                Objects.equals(this.he00005000, persoResponse.he00005000) &&
                Objects.equals(this.numberOfScripts, persoResponse.numberOfScripts) &&
                Objects.equals(this.signature, persoResponse.signature);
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

    public Integer getNumberOfScripts() {
        return numberOfScripts;
    }


    public String getSignature() {
        return signature;
    }


    public String getStatus() {
        return status;
    }


    /**
     * Hashes the same fields that equals compares, so equal bodies share a hash code; Objects.hash
     * accepts null fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(status, he00002202, he00003003, he00005000, numberOfScripts, signature);
    }


    /**
     * Passes only when status is non-null and every character is '0': "000" passes, "001" fails,
     * and an empty string passes too.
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


    public void setNumberOfScripts(Integer numberOfScripts) {
        this.numberOfScripts = numberOfScripts;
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
        sb.append("class PersoResponseBody {\n");

        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    he00002202: ").append(toIndentedString(he00002202)).append("\n");
        sb.append("    he00003003: ").append(toIndentedString(he00003003)).append("\n");
        sb.append("    he00005000: ").append(toIndentedString(he00005000)).append("\n");
        sb.append("    numberOfScripts: ").append(toIndentedString(numberOfScripts)).append("\n");
        sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // For example, "a\nb" becomes "a\n    b", so nested lines sit under the field label.
        return o.toString().replace("\n", "\n    ");
    }
}
