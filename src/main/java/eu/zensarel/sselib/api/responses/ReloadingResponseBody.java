/*
 * Models the reloading reply: a status, three HE element payloads, a script count and a signature,
 * all bound from JSON by Gson through the SerializedName keys. Callers may also build or change
 * instances through fluent methods that return this or through void setters, and both kinds write
 * the same fields. equals and hashCode compare and hash all six fields, and toString prints them
 * in declaration order. isValidObject judges the reply by status alone and ignores every other
 * field.
 */
package eu.zensarel.sselib.api.responses;

import androidx.annotation.Keep;

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202;
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005000;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops shrinkers from stripping or renaming the class, so Gson's reflective binding still
 * finds these fields.
 */
@Keep
public class ReloadingResponseBody {
    @SerializedName("status")
    private String status = null;
    @SerializedName("he00002202")
    private HE00002202 he00002202 = null;
    @SerializedName("he00003003")
    private HE00003003 he00003003 = null;
    @SerializedName("he00005000")
    private HE00005000 he00005000 = null;
    /**
     * The hyphenated JSON key is mapped onto a Java field. The boxed Integer stays null when the
     * key is absent, and equals and hashCode treat that as a value distinct from zero.
     */
    @SerializedName("number-of-scripts")
    private Integer numberOfScripts = null;
    @SerializedName("signature")
    private String signature = null;

    public ReloadingResponseBody he00002202(HE00002202 he00002202) {
        this.he00002202 = he00002202;
        return this;
    }


    public ReloadingResponseBody he00003003(HE00003003 he00003003) {
        this.he00003003 = he00003003;
        return this;
    }


    public ReloadingResponseBody he00005000(HE00005000 he00005000) {
        this.he00005000 = he00005000;
        return this;
    }


    /**
     * Accepts null, which clears a count set earlier.
     */
    public ReloadingResponseBody numberOfScripts(Integer numberOfScripts) {
        this.numberOfScripts = numberOfScripts;
        return this;
    }


    public ReloadingResponseBody signature(String signature) {
        this.signature = signature;
        return this;
    }


    public ReloadingResponseBody status(String status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and any object whose runtime class differs, so equality never extends to
        // subclasses or to sibling response types.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReloadingResponseBody reloadingResponse = (ReloadingResponseBody) o;
        // Every field is compared with Objects.equals, which treats two nulls as equal, so two
        // empty bodies compare equal.
        return Objects.equals(this.status, reloadingResponse.status) &&
                Objects.equals(this.he00002202, reloadingResponse.he00002202) &&
                Objects.equals(this.he00003003, reloadingResponse.he00003003) &&
                Objects.equals(this.he00005000, reloadingResponse.he00005000) &&
                Objects.equals(this.numberOfScripts, reloadingResponse.numberOfScripts) &&
                Objects.equals(this.signature, reloadingResponse.signature);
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


    @Override
    public int hashCode() {
        return Objects.hash(status, he00002202, he00003003, he00005000, numberOfScripts, signature);
    }

    /**
     * Status passes only if it is non-null and nothing is left after deleting every '0': "0000"
     * and "" pass, "1000" fails.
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
        sb.append("class ReloadingResponseBody {\n");
        // Labels use the Java field names, e.g. numberOfScripts, not the hyphenated JSON key.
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
        // Null fields print as null, so toString never throws on a partly filled body.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
